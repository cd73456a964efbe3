package com.ellatra.aoquwawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start (README). WeChat sign-in is not rebuilt, so this stores what it would, opens
 * MainActivity under Robolectric against the game-server stand-in, waits for the login and
 * prints what the page and its dialogs show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void signIn(String weixinUid) {
        UserSaveDate store = UserSaveDate.getSaveDate();
        store.setDate("weixin_uid", weixinUid);
        store.setDate("openid", "openid_" + weixinUid);
        store.setDate("accessToken", "token_" + weixinUid);
        store.setDate("loginType", "1");
    }

    /**
     * Runs the main looper until done, for ten seconds at most.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public static MainActivity startLoggedIn(String weixinUid) throws InterruptedException {
        signIn(weixinUid);
        // The device would play the background track.
        ShadowMediaPlayer.setMediaInfoProvider(track -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.main_tv_name);
        idleUntil(() -> name.length() > 0 && !ShadowDialog.getShownDialogs().isEmpty());
        return activity;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws InterruptedException {
        print(startLoggedIn("10001").getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("--");
            print(dialog.getWindow().getDecorView());
        }
    }
}

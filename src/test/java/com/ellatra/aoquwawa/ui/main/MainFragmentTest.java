/*
 * Robolectric tests that run MainActivity against the server. They cover a full login and page
 * render, an unknown account with no create request, and a page destroyed before the login
 * answers. Robolectric gives each test fresh preferences, and each test signs in with a time-based
 * uid.
 */
package com.ellatra.aoquwawa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ellatra.aoquwawa.MainActivity;
import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.StartApp;
import com.ellatra.aoquwawa.ui.main.mvp.presenter.MainFragmentPresenter;
import com.ellatra.aoquwawa.user.UserSaveDate;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MainFragment fragment(Activity activity) {
        return (MainFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void loginStoresProfileThenShowsPageDialogsAndUser() throws Exception {
        // The nanosecond suffix makes the uid new on each run; the account the login stores is
        // "wx_" followed by that uid.
        String uid = "t" + System.nanoTime();
        Activity activity = StartApp.startLoggedIn(uid);
        UserSaveDate store = UserSaveDate.getSaveDate();
        assertEquals("wx_" + uid, store.getDate("account"));
        assertEquals("100", store.getDate("coins"));

        View page = fragment(activity).getView();
        assertEquals("欢迎玩家" + uid, text(page, R.id.main_tv_notice));
        assertEquals("小熊机\n兔子机\n恐龙机", text(page, R.id.main_tv_machines));
        assertEquals("热门\n免费\n我的", text(page, R.id.main_tv_tabs));
        assertTrue(text(page, R.id.main_tv_free).startsWith("免费娃娃1\n免费娃娃2\n"));
        assertEquals("玩家" + uid + "100", text(page, R.id.main_tv_name) + text(page, R.id.main_tv_coins));
        // The MediaPlayer shadow reports playing only because StartApp registered media info for
        // the track.
        assertTrue(fragment(activity).mediaPlayer.isPlaying() && fragment(activity).mediaPlayer.isLooping());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("push"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.main_iv_redbag).getVisibility());

        // The order follows MainFragment.addAllDialog: the share dialog, then the first-login
        // notice, then the sign-in notice.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertEquals(3, dialogs.size());
        View share = dialogs.get(0).getWindow().getDecorView();
        // Expects the share word, then the ad count 0, then "/3"; with 0 of 3 ads watched, the
        // video button stays visible.
        assertEquals("一起来抓娃娃吧0/3", text(share, R.id.dialog_tv_content) + text(share, R.id.dialog_tv_sharecoins_qian)
                + text(share, R.id.dialog_tv_sharecoins));
        assertEquals(View.VISIBLE, share.findViewById(R.id.dialog_iv_sharecircle).getVisibility());
        assertEquals("欢迎来到抓娃娃", text(dialogs.get(1).getWindow().getDecorView(), android.R.id.message));
        assertEquals("今日签到得10币", text(dialogs.get(2).getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void unknownAccountGetsOnFailAndMissingLoginTypeSendsNoRequest() throws Exception {
        StartApp.signIn("n" + System.nanoTime());
        // putString with null removes the key, so getDate then returns "" for loginType.
        UserSaveDate.getSaveDate().setDate("loginType", null);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A second presenter over the same fragment asks for the index of an account the server
        // does not know; the server's message comes back as a toast through onFail.
        new MainFragmentPresenter(fragment(activity)).getInDex("nobody");
        StartApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        // A create request would have logged in and stored the account by now.
        Thread.sleep(500);
        // Idling after the sleep lets any callbacks queued by such a request run before the
        // account is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserSaveDate.getSaveDate().getDate("account"));
    }

    @Test
    public void leavingBeforeLoginAnswersKeepsCounters() throws Exception {
        StartApp.signIn("d" + System.nanoTime());
        // setup() followed by destroy() runs onDestroy before the login answers.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // Waits up to ten seconds for the login to store adalltime; the value 3 shows the counters
        // are still saved after the view has detached.
        StartApp.idleUntil(() -> !UserSaveDate.getSaveDate().getDate("adalltime").isEmpty());
        assertEquals("3", UserSaveDate.getSaveDate().getDate("adalltime"));
    }
}

/*
 * Robolectric tests of GameShareDialog, shown over a bare Activity with its counters preset in
 * UserSaveDate. They cover the counter text and the video button, the path from share into the
 * system chooser, and the notice after an unfinished video.
 */
package com.ellatra.aoquwawa.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ellatra.aoquwawa.R;
import com.ellatra.aoquwawa.user.UserSaveDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameShareDialogTest {
    /**
     * A plain Activity is enough to host the dialogs, and it records the activities they start.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private GameShareDialog show(String adtime) {
        // Key and value pairs, stored two at a time by the loop below.
        String[] stored = {"adtime", adtime, "adalltime", "3", "invitorcnt", "2", "incitorallcnt", "5", "sharecontent", "一起来抓娃娃吧"};
        for (int i = 0; i < stored.length; i += 2) {
            UserSaveDate.getSaveDate().setDate(stored[i], stored[i + 1]);
        }
        GameShareDialog dialog = new GameShareDialog(activity, R.style.dialog);
        dialog.show();
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountersAndHidesVideoButtonOnceAllAdsAreWatched() {
        // With adtime 3 of adalltime 3, the counters read 3/3 and 2/5, and with all ads watched
        // the video button is GONE.
        GameShareDialog dialog = show("3");
        assertEquals("3/3", text(dialog, R.id.dialog_tv_sharecoins_qian) + text(dialog, R.id.dialog_tv_sharecoins));
        assertEquals("2/5", text(dialog, R.id.dialog_tv_sharecoins1_qian) + text(dialog, R.id.dialog_tv_sharecoins1));
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_iv_sharecircle).getVisibility());
    }

    @Test
    public void shareOpensShareDialogThatHandsTheWordToTheShareSheet() {
        GameShareDialog dialog = show("0");
        // Clicking share closes this dialog and opens an OpenShareDialog that shows the stored
        // sharecontent.
        dialog.findViewById(R.id.dialog_iv_share).performClick();
        assertFalse(dialog.isShowing());
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(share instanceof OpenShareDialog && share.isShowing());
        assertEquals("一起来抓娃娃吧", text(share, android.R.id.message));

        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the posted button handling run: the chooser starts and the share dialog is
        // dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        // The started Intent is the chooser; the ACTION_SEND intent is inside its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("一起来抓娃娃吧", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(share.isShowing());
    }

    @Test
    public void unfinishedVideoBringsUpNoticeAndCloseDismisses() {
        GameShareDialog dialog = show("0");
        // Because the ad closes before it completes, the video button brings up a MyappDialog
        // notice instead of a reward.
        dialog.findViewById(R.id.dialog_iv_sharecircle).performClick();
        assertFalse(dialog.isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof MyappDialog && notice.isShowing());
        assertEquals("您的广告并没有看完哟，不能得币", text(notice, android.R.id.message));
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog dismisses through a posted message, so the looper must idle before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());

        dialog = show("0");
        // The close button dismisses the dialog at once, with no idle needed.
        dialog.findViewById(R.id.dialog_iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}

/*
 * An AlertDialog whose message and share button are set up when it is first shown, not when it is
 * constructed.
 */
package com.ellatra.aoquwawa.ui.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ellatra.aoquwawa.user.UserSaveDate;

/**
 * Shows the stored share word; its button hands the word to the system's share sheet.
 */
public class OpenShareDialog extends AlertDialog {
    public OpenShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read at first show, so whatever word is stored at that moment is the one displayed and
        // shared.
        String content = UserSaveDate.getSaveDate().getDate("sharecontent");
        setMessage(content);
        setButton(BUTTON_POSITIVE, "分享", (dialog, which) -> getContext().startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content), null)));
        // super.onCreate installs the dialog's content, so the button has to be set before it runs
        // or it would not appear.
        super.onCreate(savedInstanceState);
    }
}

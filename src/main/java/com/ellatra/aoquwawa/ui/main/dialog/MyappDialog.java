/*
 * Builds an AlertDialog from a message and two button labels.
 */
package com.ellatra.aoquwawa.ui.main.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A notice with two buttons; each dismisses it.
 */
public class MyappDialog extends AlertDialog {
    public MyappDialog(Context context, int theme, String content, String cancel, String complete) {
        super(context, theme);
        setMessage(content);
        // A null listener still closes the dialog, because AlertDialog dismisses itself after any
        // button click.
        setButton(BUTTON_NEGATIVE, cancel, (OnClickListener) null);
        setButton(BUTTON_POSITIVE, complete, (OnClickListener) null);
    }
}

/*
 * A plain dialog titled with R.string.id_retake. The listener passed in runs each time the dialog
 * is dismissed.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sysabex.R;

/**
 * Asks the user to take the fingers again.
 */
public class RetakeDialog extends Dialog {
    public RetakeDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        super(activity);
        setTitle(R.string.id_retake);
        setOnDismissListener(listener);
    }
}

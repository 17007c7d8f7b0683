/*
 * A plain dialog titled R.string.id_not_verified. The given listener runs when the dialog is
 * dismissed, whichever way it is closed.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sysabex.R;

/**
 * Tells the user the fingers did not match; closing it goes on.
 */
public class UnsuccessfulDialog extends Dialog {
    public UnsuccessfulDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        super(activity);
        setTitle(R.string.id_not_verified);
        setOnDismissListener(listener);
    }
}

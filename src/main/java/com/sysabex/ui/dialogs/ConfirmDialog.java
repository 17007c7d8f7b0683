/*
 * A plain dialog titled with R.string.id_captured. The given listener runs whenever the dialog is
 * dismissed, however it is closed.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sysabex.R;

/**
 * Tells the user the fingers were captured; closing it goes on.
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        super(activity);
        setTitle(R.string.id_captured);
        setOnDismissListener(listener);
    }
}

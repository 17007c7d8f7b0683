/*
 * A plain dialog titled R.string.id_verified that calls the given dismiss listener however it is
 * closed.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sysabex.R;

/**
 * Tells the user the fingers matched; closing it goes on.
 */
public class SuccessDialog extends Dialog {
    public SuccessDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        super(activity);
        setTitle(R.string.id_verified);
        setOnDismissListener(listener);
    }
}

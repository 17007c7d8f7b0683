/*
 * Builds the alert in two steps: prepare reads messageRes and makes a non-cancelable builder, then
 * create reads buttonRes and attaches the dismiss listener.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A one-button alert with a message; what happens on closing is the dismiss listener.
 */
public class AlertDialogBuilder {
    private final Activity activity;
    public int messageRes;
    public int buttonRes;
    private AlertDialog.Builder builder;

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialogBuilder prepare() {
        builder = new AlertDialog.Builder(activity).setMessage(messageRes).setCancelable(false);
        return this;
    }

    /**
     * Calling create before prepare fails on the null builder. The button has no click listener,
     * but AlertDialog dismisses itself when the button is clicked, and that runs the dismiss
     * listener.
     */
    public Dialog create(DialogInterface.OnDismissListener listener) {
        builder.setPositiveButton(buttonRes, null);
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(listener);
        return dialog;
    }
}

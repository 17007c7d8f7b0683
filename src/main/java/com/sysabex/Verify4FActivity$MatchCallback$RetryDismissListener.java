/*
 * Handles the closing of the spoof retry alert: it resets and then restarts the owning activity's
 * capture. These are the same two calls MatchCallback makes directly when transaction alerts are
 * turned off.
 */
package com.sysabex;

import android.content.DialogInterface;

final class Verify4FActivity$MatchCallback$RetryDismissListener implements DialogInterface.OnDismissListener {
    private Verify4FActivity$MatchCallback callback;

    Verify4FActivity$MatchCallback$RetryDismissListener(Verify4FActivity$MatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.owner.resetCapture();
        this.callback.owner.restartCapture();
    }
}

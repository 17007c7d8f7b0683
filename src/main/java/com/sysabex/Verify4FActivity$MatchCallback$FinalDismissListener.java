/*
 * Handles the closing of the final spoof alert: it ends the owning activity's capture with the
 * session's current fingers, so no further attempt is started.
 */
package com.sysabex;

import android.content.DialogInterface;

final class Verify4FActivity$MatchCallback$FinalDismissListener implements DialogInterface.OnDismissListener {
    private Verify4FActivity$MatchCallback callback;

    Verify4FActivity$MatchCallback$FinalDismissListener(Verify4FActivity$MatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FingerActivity fingerActivity = this.callback.owner;
        fingerActivity.endCapture(fingerActivity.captureSession.getFingers());
    }
}

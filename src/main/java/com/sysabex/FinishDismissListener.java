/*
 * Ends capture for the session's current fingers when the final spoof alert built in MatchCallback
 * is dismissed, through that callback's activity.
 */
package com.sysabex;

import android.content.DialogInterface;

final class FinishDismissListener implements DialogInterface.OnDismissListener {
    private MatchCallback callback;

    FinishDismissListener(MatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        FingerActivity owner = this.callback.activity;
        owner.endCapture(owner.captureSession.getFingers());
    }
}

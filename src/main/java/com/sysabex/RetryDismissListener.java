/*
 * Resets and restarts capture on the callback's activity when the retry alert built in
 * MatchCallback is dismissed, giving the user another attempt.
 */
package com.sysabex;

import android.content.DialogInterface;

final class RetryDismissListener implements DialogInterface.OnDismissListener {
    private MatchCallback matchCallback;

    RetryDismissListener(MatchCallback callback) {
        this.matchCallback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.matchCallback.activity.resetCapture();
        this.matchCallback.activity.restartCapture();
    }
}

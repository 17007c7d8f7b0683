package com.sysabex;

import android.content.DialogInterface;

final class Verify4FActivity$MatchCallback$FinalDismissListener implements DialogInterface.OnDismissListener {
    private Verify4FActivity$MatchCallback hint;

    Verify4FActivity$MatchCallback$FinalDismissListener(Verify4FActivity$MatchCallback callback) {
        this.hint = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FingerActivity fingerActivity = this.hint.owner;
        fingerActivity.endCapture(fingerActivity.captureSession.getFingers());
    }
}

package com.sysabex;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.FingerDetectionMode;

/**
 * Stand-in: the camera session of a thumbs verify (see CaptureSession).
 */
public class VerifyCaptureSession extends CaptureSession {
    public VerifyCaptureSession(Activity activity, CaptureCallback callback, FingerDetectionMode mode, boolean sdkReady, Bundle options) {
        super(activity, callback, mode);
    }
}

package com.sysabex;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.FingerDetectionMode;

/**
 * Stand-in: the camera session of a four-finger verify (see CaptureSession).
 */
public class FourFingerCaptureSession extends CaptureSession {
    public FourFingerCaptureSession(Activity activity, CaptureCallback callback, FingerDetectionMode mode, boolean sdkReady, Bundle options, boolean verify) {
        super(activity, callback, mode);
    }
}

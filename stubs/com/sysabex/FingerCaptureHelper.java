package com.sysabex;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.FingerDetectionMode;

/**
 * Stand-in: the camera session of a four-finger capture (see CaptureSession).
 */
public class FingerCaptureHelper extends CaptureSession {
    public FingerCaptureHelper(Activity activity, CaptureCallback callback, FingerDetectionMode mode, boolean sdkReady, boolean capturing, boolean standard) {
        super(activity, callback, mode);
    }
}

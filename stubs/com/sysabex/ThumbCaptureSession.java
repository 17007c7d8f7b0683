package com.sysabex;

import android.app.Activity;
import android.os.Bundle;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.FingerDetectionMode;

/**
 * Stand-in: the camera session of a thumb capture (see CaptureSession).
 */
public class ThumbCaptureSession extends CaptureSession {
    public ThumbCaptureSession(Activity activity, CaptureCallback callback, FingerDetectionMode mode, boolean sdkReady, boolean capturing) {
        super(activity, callback, mode);
    }
}

/*
 * Receives a capture session's results, its on-screen messages and per-frame ticks.
 * onCaptureComplete gets two hand-and-finger maps of captures, the image, and completion and error
 * flags.
 */
package com.sysabex.callbacks;

import android.graphics.Bitmap;
import android.util.Pair;

import com.sysabex.FingerCapture;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * What a capture session tells its screen.
 */
public interface CaptureCallback {
    void onCaptureComplete(HashMap<Pair<Hand, Finger>, FingerCapture> captured, HashMap<Pair<Hand, Finger>, FingerCapture> finalCaptured,
                           Bitmap image, boolean isCompleted, boolean error);

    void showMessage(int message, boolean error);

    void onFrameProcessed();
}

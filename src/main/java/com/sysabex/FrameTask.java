/*
 * Handles one preview frame per run, reading and writing shared fields of captureView. It
 * refreshes the frame and, unless capture is already done, analyzes a copy of it. The result
 * decides between starting capture, showing a countdown, showing an error message, or clearing the
 * hints. Starting capture sets captureDone and posts ShowCapturingTask 10 ms later on
 * captureView's handler. In every case the finally block pushes the current hints to the hint
 * adapter, clears isRunning and calls onFrameProcessed.
 */
package com.sysabex;

import android.util.Log;

import com.sysabex.ex.FingerError;
import com.sysabex.ex.PreCaptureOutput;

import java.util.ArrayList;
import java.util.Calendar;

import org.identy.opencv.core.Mat;

final class FrameTask implements Runnable {
    final CaptureView captureView;

    FrameTask(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public final void run() {
        long currentTimeInMilliseconds = Calendar.getInstance().getTimeInMillis();

        try {
            try {
                this.captureView.refreshFrame();
                // A null or empty frame ends the run early, but the finally block still executes,
                // so the listener is notified even then.
                if (this.captureView.frame == null || Mat.n_empty(this.captureView.frame.nativeObj)) {
                    this.captureView.isRunning = false;
                    return;
                }

                if (!this.captureView.captureDone) {
                    if (this.captureView.focusTime != 0 && currentTimeInMilliseconds > 15000L) {
                        this.captureView.focusTime = 0L;
                    }

                    // The analyzer gets its own native clone, so it does not share data with
                    // captureView.frame.
                    PreCaptureOutput PreCaptureOutput = this.captureView.analyzeFrame(new Mat(Mat.n_clone(this.captureView.frame.nativeObj)));
                    if (PreCaptureOutput.isGoodToCapture()) {
                        this.captureView.captureDone = true;
                        // Setting captureDone first makes later runs skip the analysis while it
                        // stays true.
                        this.captureView.handler.postDelayed(new ShowCapturingTask(this), 10L);
                    } else if (!PreCaptureOutput.getError().equals(FingerError.NO_BOXES)) {
                        this.captureView.hints = new ArrayList<>(this.captureView.defaultHints);
                        // CORRECT means the frame passed but the streak is still short; for
                        // example, a streak count of 1 shows a countdown of 2.
                        if (PreCaptureOutput.getError().equals(FingerError.CORRECT)) {
                            // number of good frames still needed before the capture starts
                            this.captureView.showCountdown(3 - PreCaptureOutput.getStreakCount());
                        } else {
                            if (this.captureView.captureListener != null) {
                                this.captureView.captureListener.showMessage(PreCaptureOutput.getError().getRes(), true);
                            }
                        }
                    } else {
                        // NO_BOXES empties the hints instead of restoring the defaults.
                        this.captureView.hints.clear();
                        if (this.captureView.captureListener != null) {
                            this.captureView.captureListener.showMessage(PreCaptureOutput.getError().getRes(), true);
                        }
                    }
                }
            } catch (Exception e) {
                try {
                    // Exceptions are logged only when saving captures is enabled, and the inner
                    // try keeps a logging failure inside the run.
                    if (LibSettings.isSaveCaptured()) {
                        Log.d("Exception", e.getMessage());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } finally {
            try {
                if (captureView.hintView != null) {
                    captureView.hintAdapter.setItems(captureView.hints);
                    captureView.hintView.postInvalidate();
                }
                Calendar.getInstance().getTimeInMillis();
                captureView.isRunning = false;
                if (captureView.captureListener != null) {
                    captureView.captureListener.onFrameProcessed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

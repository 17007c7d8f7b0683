/*
 * Drives the preview on the main thread. start posts a layout task and, unless a loop is already
 * running, a frame task. refreshFrame and analyzeFrame are the hooks through which the session's
 * newest frame is read and analysed. Fields such as frame, isRunning, captureDone, focusTime and
 * the hint lists are package-private, so those tasks share them with this view.
 */
package com.sysabex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.Hand;
import com.sysabex.ex.PreCaptureOutput;

import org.identy.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview of a capture screen: takes the session's frames, has them analysed
 * (FrameTask), lays the overlays out over the preview (PreviewLayoutTask) and shows the hints.
 */
public class CaptureView {
    final Activity activity;
    final CaptureSession session;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread and may touch views.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Hand hand;
    Mat frame;
    /**
     * Guards against a second frame loop when start is called again, for example on every resume.
     */
    boolean isRunning;
    boolean captureDone;
    long focusTime;
    int guideState = 1;
    List hints = new ArrayList();
    final List defaultHints = new ArrayList();
    View hintView;
    final HintAdapter hintAdapter = new HintAdapter();
    CaptureCallback captureListener;

    /** The hints drawn over the preview. */
    static class HintAdapter {
        List items;

        void setItems(List items) {
            this.items = items;
        }
    }

    /**
     * The hand comes from the activity's current detection mode and is null when none is set. The
     * activity itself receives the capture callbacks.
     */
    CaptureView(FingerActivity activity, CaptureSession session) {
        this.activity = activity;
        this.session = session;
        this.hand = activity.detectionMode == null ? null : activity.detectionMode.getHand();
        this.captureListener = activity;
        this.hintView = activity.findViewById(R.id.info_layout);
    }

    /** Lays the overlays out and analyses the next frame. */
    void start() {
        captureDone = false;
        // Layout is reposted on every start, but the frame task is posted only when no loop is
        // running.
        handler.post(new PreviewLayoutTask(this));
        if (!isRunning) {
            isRunning = true;
            handler.post(new FrameTask(this));
        }
    }

    void refreshFrame() {
        // With no session the frame becomes null, so callers must check it before analysing.
        frame = session == null ? null : session.latestFrame();
    }

    /**
     * Needs a non-null session and hands the frame straight to it.
     */
    PreCaptureOutput analyzeFrame(Mat frame) {
        return session.analyze(frame);
    }

    void showCountdown(int count) {
        TextView countdown = activity.findViewById(R.id.info_text);
        // Only positive counts are drawn, so a count of 0 leaves the last number showing. A
        // missing info_text view is skipped.
        if (countdown != null && count > 0) {
            countdown.setText(String.valueOf(count));
        }
    }

    void prepareCapture() {
        // Resets the focus timer before a new capture begins.
        focusTime = 0L;
    }
}

package com.sysabex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Pair;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enrollment.EnrollmentStore;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.ex.FingerError;
import com.sysabex.ex.PreCaptureOutput;

import org.identy.opencv.core.Mat;

import java.util.List;

/**
 * Stand-in for the SDK's camera capture session (the device camera and the native detector behind
 * it). The host has no camera: a started session gets no frames and so never captures.
 */
public class CaptureSession {
    /** Handle of the native detector the per-finger tasks use. */
    public static long captureHandle = 1L;
    /** Handle of the native matcher (see Fpnative.matchCaptured). */
    public static long matcherHandle = 1L;

    protected final Activity activity;
    protected final FingerDetectionMode mode;
    public ProgressDialog progressDialog;
    public CaptureStats stats = new CaptureStats();
    public int attempts;
    public long detectionTime;
    public long captureTime;
    public long processingTime;
    public Object options;
    public boolean allowHandChange;
    public boolean resume;

    public CaptureSession(Activity activity, CaptureCallback callback, FingerDetectionMode mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** Opens the camera; with no camera on the host no frame ever arrives. */
    public void start() {
        detectionTime = System.currentTimeMillis();
    }

    public void stop() {
    }

    /** The latest camera frame: none without a camera. */
    public Mat latestFrame() {
        return null;
    }

    /** The native detector's look at a frame: without frames it finds no fingers. */
    public PreCaptureOutput analyze(Mat frame) {
        return new PreCaptureOutput(false, FingerError.NO_BOXES, 0);
    }

    /** Ends the session. */
    public void complete() {
        captureTime = System.currentTimeMillis() - detectionTime;
    }

    public byte[] getImageBytes() {
        return null;
    }

    public Pair[] getFingers() {
        List<Pair<Hand, Finger>> pairs = EnrollmentStore.pairsOf(mode);
        return pairs.toArray(new Pair[0]);
    }

    public void showStatus(int message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(message));
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

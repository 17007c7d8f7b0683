/*
 * Runs the capture over the detection modes named in the intent. onCreate reads them, startMode
 * builds the session, camera controller and preview for the current mode, onResume starts
 * capturing and onPause stops the camera. Dismissing a result dialog either retries the same mode
 * (RetakeDialog) or advances with moveNext. Moving past the last mode calls finishCapture, which
 * stops the session, closes the screen and asks the SDK to complete. Subclasses supply
 * onPrepareCapture and initCapture, and captureSession stays null unless initCapture sets it.
 */
package com.sysabex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.sysabex.callbacks.CaptureCallback;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.ui.dialogs.RetakeDialog;

import java.util.HashMap;

/**
 * Base of the SDK's capture and verify screens. IdentySdk opens them (through GuideNoGuideHelper)
 * with the job in the "type" extra and the detection modes under "options"; each mode is captured
 * in turn, and when the last one is done the SDK delivers the results.
 */
public abstract class FingerActivity extends Activity implements CaptureCallback {
    /** Whether a capture screen is on screen; dialogs are shown only then. */
    public static boolean active;
    /**
     * detectionModes and modeIndex walk the modes in order, and detectionMode always holds
     * detectionModes[modeIndex].
     */
    protected FingerDetectionMode[] detectionModes;
    protected int modeIndex;
    public FingerDetectionMode detectionMode;
    public String type;
    public CaptureSession captureSession;
    public CameraController cameraController;
    public CaptureView captureView;
    /**
     * Holds all intent extras, handed again to initCapture for every mode.
     */
    protected Bundle captureOptions;
    protected boolean matchingEnabled = true;
    public boolean isCapturing;
    public Dialog resultDialog;
    /**
     * A retake stops and restarts the same mode without touching modeIndex. Any other dialog
     * advances to the next mode.
     */
    public DialogInterface.OnDismissListener resultListener = dialog -> {
        if (dialog instanceof RetakeDialog) {
            resetCapture();
            restartCapture();
        } else {
            moveNext();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identy_finger_activity);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        detectionModes = (FingerDetectionMode[]) intent.getSerializableExtra("options");
        // A missing or empty options array closes the screen before anything is built, so
        // cameraController and captureView stay null.
        if (detectionModes == null || detectionModes.length == 0) {
            finish();
            return;
        }
        detectionMode = detectionModes[0];
        captureOptions = intent.getExtras();
        onPrepareCapture();
        // onPrepareCapture may call finish, for example when a verify screen finds nothing
        // enrolled. This check keeps startMode from running on a closing screen.
        if (isFinishing()) {
            return;
        }
        startMode();
    }

    private void startMode() {
        // initCapture must run first, because the controller and the view both take
        // captureSession, which may still be null afterwards.
        initCapture(captureOptions);
        cameraController = new CameraController(captureSession);
        captureView = new CaptureView(this, captureSession);
        ((TextView) findViewById(R.id.info_text)).setText(getString(R.string.id_place_fingers_of, String.valueOf(detectionMode)));
    }

    /** Before the capture starts: the verify screens check the user is enrolled. */
    protected void onPrepareCapture() {
    }

    /** Sets up the capture session of the current detection mode. */
    protected void initCapture(Bundle extras) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // active is true between onResume and onPause, so it tracks whether this screen is in the
        // foreground.
        active = true;
        // Also runs on first show, after onCreate has built the session.
        restartCapture();
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        // The controller is null when onCreate finished early.
        if (cameraController != null) {
            cameraController.stop();
        }
    }

    @Override
    public void onCaptureComplete(HashMap<Pair<Hand, Finger>, FingerCapture> captured, HashMap<Pair<Hand, Finger>, FingerCapture> finalCaptured,
                                  Bitmap image, boolean isCompleted, boolean error) {
        // Only clears the capturing flag here.
        isCapturing = false;
    }

    @Override
    public void showMessage(int message, boolean error) {
        ((TextView) findViewById(R.id.info_text)).setText(message);
    }

    @Override
    public void onFrameProcessed() {
    }

    public void resetCapture() {
        // The null check lets a reset happen before any session exists.
        if (captureSession != null) {
            captureSession.stop();
        }
        isCapturing = false;
    }

    public void restartCapture() {
        // Skipped with no session or on a closing screen, so isCapturing stays false then.
        if (captureSession != null && !isFinishing()) {
            captureSession.start();
            isCapturing = true;
            captureView.start();
        }
    }

    /** The attempts are used up: the screen closes and the SDK delivers what it has. */
    public void endCapture(Pair[] fingers) {
        finishCapture();
    }

    public void showMoveNextDialog() {
        // moveNext runs on dismiss, whether the dialog closes through its button (the null
        // listener just closes it) or through back.
        new AlertDialog.Builder(this)
                .setMessage(R.string.id_move_next)
                .setPositiveButton(R.string.id_done, null)
                .setOnDismissListener(dialog -> moveNext())
                .show();
    }

    /** Goes on to the next detection mode, or ends the capture after the last one. */
    public void moveNext() {
        // Pre-increment. With two modes, index 0 becomes 1 and the second mode starts. The next
        // call makes it 2, which is not below 2, so capture finishes.
        if (++modeIndex < detectionModes.length) {
            // The old session is stopped before startMode replaces it, and the new one is then
            // started.
            resetCapture();
            detectionMode = detectionModes[modeIndex];
            startMode();
            restartCapture();
            return;
        }
        finishCapture();
    }

    private void finishCapture() {
        resetCapture();
        // finish is requested before complete, so the SDK delivers while the screen is already
        // closing.
        finish();
        try {
            // Any exception from getInstance or complete is swallowed, so closing the screen
            // cannot fail here.
            IdentySdk.getInstance().complete();
        } catch (Exception e) {
            // no licensed SDK to deliver to
        }
    }

    /** Shows the move-next dialog of the screen passed first. */
    public static Object dispatchCall(Object[] args, int key1, int key2, int hash) {
        ((FingerActivity) args[0]).showMoveNextDialog();
        // args[0] must be a FingerActivity, or the cast throws ClassCastException. Always returns
        // null.
        return null;
    }
}

/*
 * An immutable record: the constructor fixes all three values and they are only read afterwards,
 * so each new frame needs a new instance. The error is stored as given, null included.
 */
package com.sysabex.ex;

/**
 * The analysis of one preview frame: whether to capture now, or what is wrong, and how many good
 * frames came in a row.
 */
public class PreCaptureOutput {
    private final boolean goodToCapture;
    private final FingerError error;
    private final int streakCount;

    public PreCaptureOutput(boolean goodToCapture, FingerError error, int streakCount) {
        this.goodToCapture = goodToCapture;
        this.error = error;
        this.streakCount = streakCount;
    }

    public boolean isGoodToCapture() {
        return goodToCapture;
    }

    public FingerError getError() {
        return error;
    }

    public int getStreakCount() {
        return streakCount;
    }
}

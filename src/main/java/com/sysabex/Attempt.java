/*
 * Immutable record of one capture attempt: image measures, timings, liveness, retry count and the
 * level it was matched up to, all set once by the constructor.
 */
package com.sysabex;

import com.sysabex.enums.FingerMatchSecLevel;

/**
 * One capture attempt of a finger as the SDK reports it (IdentyResponseListener.onAttempt and
 * FingerOutput.getAttempts).
 */
public class Attempt {
    public final int score;
    public final double quality;
    public final int brightness;
    public final int contrast;
    public final float focus;
    public final float angle;
    public final float coverage;
    public final float sharpness;
    public final float distance;
    public final float centerOffset;
    public final long detectionTime;
    public final long captureTime;
    public final long processingTime;
    /**
     * live is true when the attempt passed as a live finger. The host wrapper exposes it as
     * isLive.
     */
    public final boolean live;
    public final boolean matchOnly;
    public final String image;
    public final int retryCount;
    public final long number;
    /**
     * Uses the same FingerAS scale that FingerCapture starts at NONE.
     */
    public final FingerAS fingerAs;
    public final FingerMatchSecLevel matchedUpTo;

    /**
     * Arguments are stored in declaration order with no checks, so null image, fingerAs or
     * matchedUpTo are kept as given.
     */
    public Attempt(int score, double quality, int brightness, int contrast, float focus, float angle, float coverage,
                   float sharpness, float distance, float centerOffset, long detectionTime, long captureTime,
                   long processingTime, boolean live, boolean matchOnly, String image, int retryCount, long number,
                   FingerAS fingerAs, FingerMatchSecLevel matchedUpTo) {
        this.score = score;
        this.quality = quality;
        this.brightness = brightness;
        this.contrast = contrast;
        this.focus = focus;
        this.angle = angle;
        this.coverage = coverage;
        this.sharpness = sharpness;
        this.distance = distance;
        this.centerOffset = centerOffset;
        this.detectionTime = detectionTime;
        this.captureTime = captureTime;
        this.processingTime = processingTime;
        this.live = live;
        this.matchOnly = matchOnly;
        this.image = image;
        this.retryCount = retryCount;
        this.number = number;
        this.fingerAs = fingerAs;
        this.matchedUpTo = matchedUpTo;
    }
}

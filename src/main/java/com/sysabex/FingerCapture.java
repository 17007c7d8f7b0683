/*
 * Mutable holder that the capture screen fills in field by field. The getters expose those fields,
 * liveness is the inverse of spoof, and getScoreA, getScoreB and getScoreC alias the left, right
 * and total scores.
 */
package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

import org.identy.opencv.core.Mat;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * What the capture screen measured for one finger; IdentySdk turns it into an Attempt and a
 * FingerOutput.
 */
public class FingerCapture {
    public Hand hand;
    public Finger finger;
    /**
     * Stamped when the object is built, not when the image or scores are set later.
     */
    public Date captureDate = new Date();
    public Mat image;
    public String label;
    public int score;
    public double quality;
    public int retryCount;
    public int serialno;
    public FingerDetectionMode detectionMode;
    /**
     * Defaults: fingerAs is NONE and accepted is true until changed. Other fields start at zero,
     * false or null.
     */
    public FingerAS fingerAs = FingerAS.NONE;
    public boolean matched;
    public boolean spoof;
    public boolean accepted = true;
    public int tries;
    public int timeout;
    public float scoreLeft;
    public float scoreRight;
    public float scoreTotal;
    /**
     * A raw map that getMetadata shares by reference, so changes made by callers are seen here.
     */
    public final Map metadata = new HashMap();

    public Hand getHand() {
        return hand;
    }

    public Finger getFinger() {
        return finger;
    }

    public Map getMetadata() {
        return metadata;
    }

    public int getBrightness() {
        return 0;
    }

    public int getContrast() {
        return 0;
    }

    public float getFocus() {
        return 0F;
    }

    public float getAngle() {
        return 0F;
    }

    public float getCoverage() {
        return 0F;
    }

    public float getSharpness() {
        return 0F;
    }

    public float getDistance() {
        return 0F;
    }

    public float getCenterOffset() {
        return 0F;
    }

    /**
     * Same values as getScoreLeft, getScoreRight and getScoreTotal.
     */
    public float getScoreA() {
        return scoreLeft;
    }

    public float getScoreB() {
        return scoreRight;
    }

    public float getScoreC() {
        return scoreTotal;
    }

    public float getScoreLeft() {
        return scoreLeft;
    }

    public float getScoreRight() {
        return scoreRight;
    }

    public float getScoreTotal() {
        return scoreTotal;
    }

    public int getTries() {
        return tries;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Always the opposite of spoof, since there is no separate liveness field.
     */
    public boolean isLive() {
        return !spoof;
    }

    public boolean isSpoof() {
        return spoof;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isMatched() {
        return matched;
    }

    /**
     * The only setter, so matching code can update the flag after the capture is built.
     */
    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public FingerAS getFingerAs() {
        return fingerAs;
    }
}

/*
 * Adds the matcher's VerifyResult to a finger result. The score arrives as a float and is rounded
 * to the int the base class stores.
 */
package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;

import org.identy.opencv.core.Mat;

import java.util.Date;
import java.util.Map;

/**
 * A finger's result when it was matched against templates: the matcher's answer comes with it.
 */
public class VerifiedFingerOutput extends FingerOutput {
    public final VerifyResult verifyResult;

    /**
     * The argument order differs from FingerOutput: verifyResult sits between quality and score.
     */
    public VerifiedFingerOutput(Hand hand, Finger finger, Date date, Map metadata, double quality, VerifyResult verifyResult,
                                float score, int brightness, float spoofScore, boolean accepted, Mat image, String label,
                                long detectionTime, long captureTime, long processingTime, TimeStatistics statistics,
                                int width, int retryCount, FingerDetectionMode detectionMode, FingerAS fingerAs) {
        // Math.round on a float gives an int with halves rounded up, so 72.5 becomes 73 and 72.4
        // becomes 72. The unrounded score is not kept.
        super(hand, finger, date, metadata, quality, Math.round(score), brightness, spoofScore, accepted, image, label,
                detectionTime, captureTime, processingTime, statistics, width, retryCount, detectionMode, fingerAs);
        // Stored as given, null included.
        this.verifyResult = verifyResult;
    }
}

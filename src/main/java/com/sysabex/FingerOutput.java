/*
 * Holds the final result of one finger for a response. Its measures are fixed at construction,
 * while the image, the attempt list and the template map stay mutable.
 * IdentyResponse.fillPrintsInfo puts these objects into its prints map unchanged. release later
 * drops the image, and after that getHeight falls to 0.
 */
package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;

import org.identy.opencv.core.Mat;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The result kept for one finger of the current action, with the attempts that led to it.
 */
public class FingerOutput {
    public final Hand hand;
    public final Finger finger;
    public final Date date;
    public final Map metadata;
    public final double quality;
    public final int score;
    public final int brightness;
    public final float spoofScore;
    public final boolean accepted;
    public Mat image;
    public final String label;
    public final long detectionTime;
    public final long captureTime;
    public final long processingTime;
    public final TimeStatistics statistics;
    public final int width;
    public final int retryCount;
    public final FingerDetectionMode detectionMode;
    public final FingerAS fingerAs;
    /**
     * Public and replaceable, and getAttempts returns this same list rather than a copy.
     */
    public List<Attempt> attempts = new ArrayList<>();
    public List printList;
    /**
     * Nested map from template type to size to a string form, handed out live by getTemplates.
     */
    public final HashMap<Template, HashMap<TemplateSize, String>> templates = new HashMap<>();

    public FingerOutput(Hand hand, Finger finger, Date date, Map metadata, double quality, int score, int brightness,
                        float spoofScore, boolean accepted, Mat image, String label, long detectionTime, long captureTime,
                        long processingTime, TimeStatistics statistics, int width, int retryCount,
                        FingerDetectionMode detectionMode, FingerAS fingerAs) {
        // Stores the arguments as given, so the metadata map and the image are kept by reference.
        this.hand = hand;
        this.finger = finger;
        this.date = date;
        this.metadata = metadata;
        this.quality = quality;
        this.score = score;
        this.brightness = brightness;
        this.spoofScore = spoofScore;
        this.accepted = accepted;
        this.image = image;
        this.label = label;
        this.detectionTime = detectionTime;
        this.captureTime = captureTime;
        this.processingTime = processingTime;
        this.statistics = statistics;
        // width is stored, but the height is read from the image's row count on each call.
        this.width = width;
        this.retryCount = retryCount;
        this.detectionMode = detectionMode;
        this.fingerAs = fingerAs;
    }

    public List<Attempt> getAttempts() {
        return attempts;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        // Gives 0 once release has nulled the image, while getWidth still returns the stored
        // width.
        return image == null ? 0 : image.rows;
    }

    public double getIdentyQuality() {
        return quality;
    }

    public int getScore() {
        return score;
    }

    public float getSpoofScore() {
        return spoofScore;
    }

    public Map<Template, HashMap<TemplateSize, String>> getTemplates() {
        return templates;
    }

    /** Drops the image once the response is delivered. */
    public void release() {
        // Clears only the image reference. Templates, attempts and metadata stay.
        image = null;
    }

    public void clear() {
        // Does exactly what release does.
        release();
    }
}

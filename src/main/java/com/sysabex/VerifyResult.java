/*
 * Collects what one comparison yields: the enrollment timestamp fixed at construction, then a
 * matched flag, an overall score and per-finger scores keyed by hand and finger, all set
 * afterwards. Until they are set, matched reads false and score reads 0.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;

import java.util.HashMap;

/**
 * What the matcher answers for one comparison.
 */
public class VerifyResult {
    private final long enrollmentTs;
    private boolean matched;
    private double score;
    private final HashMap<Pair<Hand, Finger>, Float> fingerScores = new HashMap<>();
    public boolean positionMismatched;
    public FingerMatchSecLevel matched_true_up_to_security_level;

    public VerifyResult(long enrollmentTs) {
        this.enrollmentTs = enrollmentTs;
    }

    public long getEnrollmentTs() {
        return enrollmentTs;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * A pair that was never set reads 0, the same as a stored score of 0. android.util.Pair
     * compares both members with equals, so a newly built equal pair still finds the entry.
     */
    public float getFingerScore(Pair<Hand, Finger> pair) {
        Float value = fingerScores.get(pair);
        return value == null ? 0F : value;
    }

    public void setFingerScore(Pair<Hand, Finger> pair, float value) {
        fingerScores.put(pair, value);
    }

    public void setMatched_true_up_to_security_level(FingerMatchSecLevel level) {
        this.matched_true_up_to_security_level = level;
    }
}

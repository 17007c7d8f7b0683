/*
 * Collects the per-finger match scores of a verify capture, keyed by Pair, together with an
 * integer verdict.
 */
package com.sysabex;

import android.util.Pair;

import java.util.HashMap;

/**
 * The match figures of a verify capture: the score of each finger and the verdict
 * (1 matched, 2 not matched).
 */
public class CaptureStats {
    public final HashMap<Pair, Integer> fingerScores = new HashMap<>();
    /**
     * Stays 0 until a verdict is set.
     */
    public int matchStatus;
}

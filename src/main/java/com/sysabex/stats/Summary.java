/*
 * An immutable holder of four values, set once by the constructor. The lists are raw and are kept
 * as passed, not copied.
 */
package com.sysabex.stats;

import java.util.List;

public class Summary {
    public final float balancedSum;
    public final List fingerScores;
    public final List handScores;
    public final int count;

    public Summary(float balancedSum, List fingerScores, List handScores, int count) {
        this.balancedSum = balancedSum;
        this.fingerScores = fingerScores;
        this.handScores = handScores;
        this.count = count;
    }
}

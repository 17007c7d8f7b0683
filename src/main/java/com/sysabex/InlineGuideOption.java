/*
 * Immutable pair of a guide duration and a repeat count, set once and read through getters. No
 * range checks are made.
 */
package com.sysabex;

public class InlineGuideOption {
    private final int duration;
    private final int numberOfRepeats;

    public InlineGuideOption(int duration, int numberOfRepeats) {
        this.duration = duration;
        this.numberOfRepeats = numberOfRepeats;
    }

    public int getDuration() {
        return duration;
    }

    public int getNumberOfRepeats() {
        return numberOfRepeats;
    }
}

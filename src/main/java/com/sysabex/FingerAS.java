/*
 * Ordered levels from NONE upward, each with a short code.
 */
package com.sysabex;

public enum FingerAS {
    NONE("N"),
    BALANCED("B"),
    BALANCED_HIGH("BH"),
    BALANCED_VERY_HIGH("BVH");

    private final String shortform;

    FingerAS(String shortform) {
        this.shortform = shortform;
    }

    public String getShortform() {
        return shortform;
    }
}

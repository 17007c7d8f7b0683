/*
 * Four security levels from LOW to VERY_HIGH, each with a short code such as "VH".
 */
package com.sysabex.enums;

public enum FingerMatchSecLevel {
    LOW("L"),
    MEDIUM("M"),
    HIGH("H"),
    VERY_HIGH("VH");

    private final String shortform;

    FingerMatchSecLevel(String shortform) {
        this.shortform = shortform;
    }

    public String getShortform() {
        return shortform;
    }
}

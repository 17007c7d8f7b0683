/*
 * Names the five fingers. toString returns the lowercase label, which EnrollmentStore puts into
 * file names.
 */
package com.sysabex.enums;

public enum Finger {
    INDEX("index"),
    MIDDLE("middle"),
    RING("ring"),
    LITTLE("little"),
    THUMB("thumb");

    String label;

    Finger(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}

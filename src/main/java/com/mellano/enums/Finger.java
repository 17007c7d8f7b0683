/*
 * Host-side finger enum.
 */
package com.mellano.enums;

/**
 * The host app's view of {@link com.sysabex.enums.Finger}: the constants of the same names.
 */
public enum Finger {
    INDEX, MIDDLE, RING, LITTLE, THUMB;

    public static Finger toFinger(com.sysabex.enums.Finger value) {
        // Converts by name. Null gives null, and a name missing here throws
        // IllegalArgumentException.
        return value == null ? null : valueOf(value.name());
    }
}

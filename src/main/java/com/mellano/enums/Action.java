/*
 * Mirrors the SDK's action enum for the host app.
 */
package com.mellano.enums;

/**
 * The host app's view of {@link com.sysabex.Action}: the constants of the same names.
 */
public enum Action {
    CAPTURE, ENROLL, VERIFY, DEDUP, ENROLL_WITH_TEMPLATE, MATCH_WITH_TEMPLATE;

    public static Action getAction(com.sysabex.Action value) {
        // Converts by constant name, so both enums must keep identical names. Null gives null, and
        // a name missing here throws IllegalArgumentException.
        return value == null ? null : valueOf(value.name());
    }
}

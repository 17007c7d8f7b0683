/*
 * Host-side hand enum, converted from the SDK's by constant name, with null kept as null.
 */
package com.mellano.enums;

/**
 * The host app's view of {@link com.sysabex.enums.Hand}: the constants of the same names.
 */
public enum Hand {
    LEFT, RIGHT;

    public static Hand toHand(com.sysabex.enums.Hand value) {
        return value == null ? null : valueOf(value.name());
    }
}

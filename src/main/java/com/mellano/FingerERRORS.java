/*
 * Mirrors each com.sysabex ERRORS constant as a FingerERRORS constant that holds it, so callers
 * can name errors without the sysabex enum. toString delegates to the held constant, so both enums
 * print the same text.
 */
package com.mellano;

import com.sysabex.ERRORS;

/**
 * Errors mirrored from {@link ERRORS}.
 */
public enum FingerERRORS {
    LICENSE_NOT_EXIST(ERRORS.LICENSE_NOT_EXIST),
    LICENSE_EMPTY(ERRORS.LICENSE_EMPTY),
    LICENSE_VALIDATION_FAILED(ERRORS.LICENSE_VALIDATION_FAILED),
    LICENSE_SERVER_NOT_CONNECTED(ERRORS.LICENSE_SERVER_NOT_CONNECTED),
    NETWORK_ERROR(ERRORS.NETWORK_ERROR),
    ACTIVITY_PAUSED(ERRORS.ACTIVITY_PAUSED),
    LICENSE_ERROR(ERRORS.LICENSE_ERROR), CAMERA_PERMISSION_REQUIRED(ERRORS.CAMERA_PERMISSION_REQUIRED),
    ACTIVITY_PAUSED_ON_BACK_PRESSED(ERRORS.ACTIVITY_PAUSED_ON_BACK_PRESSED),
    USER_CANCELLED_ON_NEXT_DETECTION(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION),
    TIMED_OUT(ERRORS.TIMED_OUT),
    EXCEEDED_TRANSACTION_LIMIT(ERRORS.EXCEEDED_TRANSACTION_LIMIT);

    ERRORS error;

    FingerERRORS(ERRORS error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        // Uses the held constant's toString instead of this enum's own name().
        return error.toString();
    }
}

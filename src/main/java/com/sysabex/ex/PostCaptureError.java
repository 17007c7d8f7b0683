/*
 * Five outcome codes: four failure kinds plus NO_ERROR.
 */
package com.sysabex.ex;

public enum PostCaptureError {
    INCORRECT_BOXES,
    RT_QUALITY_FAILED,
    RF_QUALITY_FAILED,
    AS_FAILED,
    NO_ERROR
}

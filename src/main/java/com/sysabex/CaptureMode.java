/*
 * Enum of two capture modes, carrying nothing beyond their names and ordinals.
 */
package com.sysabex;

public enum CaptureMode {
    H,
    L
}

/*
 * Says whether quality is judged for verification or for enrollment.
 */
package com.sysabex;

public enum QualityMode {
    VERIFICATION,
    ENROLLMENT
}

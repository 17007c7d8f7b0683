/*
 * Outcome of a match: success, failure, or a request to take the capture again.
 */
package com.sysabex;

public enum MatchOutcome {
    SUCCESS,
    UNSUCCESS,
    RETAKE
}

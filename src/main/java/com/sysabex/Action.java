/*
 * Lists the jobs the SDK runs. CompletionTask builds a verify response only for VERIFY.
 */
package com.sysabex;

public enum Action {
    CAPTURE,
    ENROLL,
    VERIFY,
    DEDUP,
    ENROLL_WITH_TEMPLATE,
    MATCH_WITH_TEMPLATE
}

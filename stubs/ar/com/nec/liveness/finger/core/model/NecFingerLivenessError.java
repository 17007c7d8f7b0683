/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): why a capture ended without fingers.
 */
package ar.com.nec.liveness.finger.core.model;

public enum NecFingerLivenessError {
    LICENSE_ERROR,
    TIMED_OUT,
    NETWORK_ERROR,
    ACTIVITY_PAUSED,
    EXCEEDED_TRANSACTION_LIMIT,
    UNEXPECTED_ERROR
}

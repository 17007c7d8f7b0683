/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): the liveness threshold (the fingerprint SDK's anti-spoofing level of the same name).
 */
package ar.com.nec.liveness.finger.core.model;

public enum NecFingerLivenessThreshold {
    BALANCED_VERY_HIGH
}

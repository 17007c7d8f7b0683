/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): the WSQ compression ratio (the fingerprint SDK's ratio of the same name).
 */
package ar.com.nec.liveness.finger.core.model;

public enum NecWSQCompression {
    WSQ_15_1
}

/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): the callbacks of a capture.
 */
package ar.com.nec.liveness.finger.core.model;

public interface NecFingerLivenessHandler {
    void onError(NecFingerLivenessError error);

    void onResponse(NecHands<NecFinger> response);
}

/*
 * Seven failure reasons. NecManager.log sends the constant's name, or null when there is no error.
 */
package pe.gob.sellarel.bio.auth.lib.api.network;

/** Why a logged step of the biometric flow failed. */
public enum NecError {
    UNEXPECTED_ERROR,
    NO_CAMERA_PERMISSION,
    LICENSE_ERROR,
    TIMED_OUT,
    NETWORK_ERROR,
    ACTIVITY_PAUSED,
    EXCEEDED_TRANSACTION_LIMIT
}

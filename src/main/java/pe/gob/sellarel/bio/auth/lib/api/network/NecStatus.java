/*
 * Three outcomes; NecManager.log sends the constant's name as text.
 */
package pe.gob.sellarel.bio.auth.lib.api.network;

/** How a logged step of the biometric flow ended. */
public enum NecStatus {
    SUCCESSFUL,
    ERROR,
    UNSUCCESSFUL
}

/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): the template format of the captured fingers.
 */
package ar.com.nec.liveness.finger.core.model;

public enum NecFormat {
    WSQ
}

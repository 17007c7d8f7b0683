/*
 * An empty interface with no methods; implementing it needs no code.
 */
package com.sysabex.statusupdate;

public interface FingerStatusUpdator {
}

/*
 * Integer division truncates, so 2.9 ms reads as 2. stop does not reset the timer; every call
 * counts from construction.
 */
package pe.gob.sellarel.bio.auth.lib.utils;

/**
 * Measures one step of the biometric flow for the logs: it starts when built, stop() gives the
 * milliseconds since.
 */
public class Timer {
    private final long inicio = System.nanoTime();

    public long stop() {
        return (System.nanoTime() - inicio) / 1_000_000L;
    }
}

/*
 * Mutable holder for three timings, each starting at zero.
 */
package com.sysabex;

/**
 * Timings of one capture, kept with its result.
 */
public class TimeStatistics {
    public long detectionTime;
    public long captureTime;
    public long processingTime;
}

/*
 * Single callback that fillPrintsInfo runs once it has copied the results into a response.
 */
package com.sysabex;

/**
 * Called once a response has its prints filled in.
 */
public interface CompletionListener {
    void onComplete();
}

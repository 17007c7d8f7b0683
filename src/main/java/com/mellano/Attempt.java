/*
 * Wraps an SDK attempt and shows the host app only its score, quality and liveness, reading the
 * wrapped fields on every call.
 */
package com.mellano;

/**
 * The host app's view of one capture attempt ({@link com.sysabex.Attempt}).
 */
public class Attempt {
    private final com.sysabex.Attempt attempt;

    public Attempt(com.sysabex.Attempt attempt) {
        this.attempt = attempt;
    }

    public int getScore() {
        return attempt.score;
    }

    public double getQuality() {
        return attempt.quality;
    }

    public boolean isLive() {
        return attempt.live;
    }
}

/*
 * Each mode carries its hand, its finger, a short code and a transaction code. A null finger means
 * all four non-thumb fingers of that hand, and a null hand means that finger on both hands;
 * EnrollmentStore.pairsOf expands modes this way. canClub and changeHand read only the hand and
 * the finger.
 */
package com.sysabex.enums;

/**
 * What one capture takes: four fingers of a hand, both thumbs, or one finger.
 * Single fingers of one hand can be clubbed into that hand's four-finger capture.
 */
public enum FingerDetectionMode {
    L4F(Hand.LEFT, null, "4F", "L4F"),
    R4F(Hand.RIGHT, null, "4F", "R4F"),
    TWO_THUMB(null, Finger.THUMB, null, "2T"),
    LEFT_INDEX(Hand.LEFT, Finger.INDEX, "I", "LI"),
    LEFT_MIDDLE(Hand.LEFT, Finger.MIDDLE, "M", "LM"),
    LEFT_RING(Hand.LEFT, Finger.RING, "R", "LR"),
    LEFT_LITTLE(Hand.LEFT, Finger.LITTLE, "L", "LL"),
    LEFT_THUMB(Hand.LEFT, Finger.THUMB, "T", "LT"),
    RIGHT_INDEX(Hand.RIGHT, Finger.INDEX, "I", "RI"),
    RIGHT_MIDDLE(Hand.RIGHT, Finger.MIDDLE, "M", "RM"),
    RIGHT_RING(Hand.RIGHT, Finger.RING, "R", "RR"),
    RIGHT_LITTLE(Hand.RIGHT, Finger.LITTLE, "L", "RL"),
    RIGHT_THUMB(Hand.RIGHT, Finger.THUMB, "T", "RT");

    private final Hand hand;
    private final Finger finger;
    private final String code;
    private final String transactionCode;

    FingerDetectionMode(Hand hand, Finger finger, String code, String transactionCode) {
        this.hand = hand;
        this.finger = finger;
        this.code = code;
        this.transactionCode = transactionCode;
    }

    public Hand getHand() {
        return hand;
    }

    public Finger getFinger() {
        return finger;
    }

    public String getCode() {
        return code;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    /** Index to little finger of one hand: these can be captured together as that hand's 4F. */
    public boolean canClub() {
        // True for the eight single-finger modes from index to little. False for L4F, R4F,
        // TWO_THUMB and both thumb modes.
        return hand != null && finger != null && finger != Finger.THUMB;
    }

    /** The same mode on the other hand; a mode of no hand stays as it is. */
    public FingerDetectionMode changeHand() {
        if (hand == null) {
            return this;
        }
        // Finds the mode with the other hand and the same finger, where the finger may be null.
        // L4F gives R4F, and LEFT_THUMB gives RIGHT_THUMB; each mode has exactly one such partner.
        for (FingerDetectionMode mode : values()) {
            if (mode.hand != null && mode.hand != hand && mode.finger == finger) {
                return mode;
            }
        }
        return this;
    }
}

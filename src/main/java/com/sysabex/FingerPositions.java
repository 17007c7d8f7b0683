/*
 * Fixes a position for each hand and finger pair, left index first and right thumb last, so the
 * ordinals run 0 to 9.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

/**
 * The finger positions as the matcher numbers them (the ordinal).
 */
public enum FingerPositions {
    LEFT_INDEX(Hand.LEFT, Finger.INDEX),
    LEFT_MIDDLE(Hand.LEFT, Finger.MIDDLE),
    LEFT_RING(Hand.LEFT, Finger.RING),
    LEFT_LITTLE(Hand.LEFT, Finger.LITTLE),
    LEFT_THUMB(Hand.LEFT, Finger.THUMB),
    RIGHT_INDEX(Hand.RIGHT, Finger.INDEX),
    RIGHT_MIDDLE(Hand.RIGHT, Finger.MIDDLE),
    RIGHT_RING(Hand.RIGHT, Finger.RING),
    RIGHT_LITTLE(Hand.RIGHT, Finger.LITTLE),
    RIGHT_THUMB(Hand.RIGHT, Finger.THUMB);

    public final Hand hand;
    public final Finger finger;

    FingerPositions(Hand hand, Finger finger) {
        this.hand = hand;
        this.finger = finger;
    }

    /**
     * Linear scan over the ten entries. Returns null when nothing matches, and a null pair throws
     * NullPointerException.
     */
    public static FingerPositions of(Pair<Hand, Finger> pair) {
        for (FingerPositions position : values()) {
            // == is enough because enum constants are singletons. For example, (RIGHT, RING)
            // matches RIGHT_RING, ordinal 7.
            if (position.hand == pair.first && position.finger == pair.second) {
                return position;
            }
        }
        return null;
    }
}

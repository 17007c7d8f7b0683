/*
 * Each result of frame analysis holds the string resource id of its on-screen prompt, read back
 * through getRes.
 */
package com.sysabex.ex;

import com.sysabex.R;

/**
 * What the frame analysis found, with the message shown for it.
 */
public enum FingerError {
    NO_BOXES(R.string.id_place_fingers),
    CORRECT(R.string.id_hold_still),
    TOO_FAR(R.string.id_move_closer),
    TOO_CLOSE(R.string.id_move_away);

    private final int res;

    FingerError(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }
}

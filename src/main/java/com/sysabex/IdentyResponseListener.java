/*
 * Callbacks the host implements: a finished response or an error, each with a set of transaction
 * keys, and per-hand attempt reports keyed by finger.
 */
package com.sysabex;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;
import java.util.HashSet;

public interface IdentyResponseListener {
    void onResponse(IdentyResponse response, HashSet<String> transactionKeys);

    void onErrorResponse(IdentyError error, HashSet<String> transactionKeys);

    void onAttempt(Hand hand, int count, HashMap<Finger, Attempt> attempts);
}

package com.mellano;

import android.content.Context;
import android.util.Pair;

import com.sysabex.IdentyResponse;
import com.sysabex.Slap;
import com.sysabex.SlapOutput;
import com.mellano.enums.Action;
import com.mellano.enums.Finger;
import com.mellano.enums.Hand;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Finger capture or verification response, wrapping an {@link IdentyResponse}.
 */
public class MellaNoFingerResponse {

    IdentyResponse response;

    public MellaNoFingerResponse(com.sysabex.IdentyResponse response) {
        this.response = response;
    }

    public Action getAction() {
        return com.mellano.enums.Action.getAction(response.getAction());
    }

    /**
     * Rebuilds the map on every call, turning each com.sysabex Hand and Finger key into its
     * com.mellano counterpart.
     */
    public Map<Pair<Hand, Finger>, FingerOutput> getPrints() {
        Map<Pair<com.sysabex.enums.Hand, com.sysabex.enums.Finger>, com.sysabex.FingerOutput> hashmap = response.getPrints();
        Map<Pair<Hand, com.mellano.enums.Finger>, FingerOutput> prints = new HashMap<>();
        for (Map.Entry<Pair<com.sysabex.enums.Hand, com.sysabex.enums.Finger>, com.sysabex.FingerOutput> p : hashmap.entrySet()) {
            // If two source keys convert to equal Hand and Finger pairs, the later put replaces
            // the earlier entry. Which one survives follows the source map's iteration order.
            Pair pair = new Pair<>(Hand.toHand(p.getKey().first), com.mellano.enums.Finger.toFinger(p.getKey().second));
            prints.put(pair, new FingerOutput(p.getValue()));
        }
        return prints;
    }

    /**
     * Passes the wrapped response's map through with its com.sysabex Slap and SlapOutput types,
     * unlike getPrints.
     */
    public Map<Slap, SlapOutput> getSLAPOutput() {
        return response.getSLAPOutput();
    }

    public JSONObject toJson(Context context) {
        return response.toJson(context);
    }
}

/*
 * Holds an action's result: the action, a prints map from hand and finger pair to FingerOutput,
 * and a slap map. fillPrintsInfo copies results in from a nested hand-to-finger map and then calls
 * the listener on the same thread. toJson writes the action and each print's hand, finger and
 * score.
 */
package com.sysabex;

import android.content.Context;
import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What an action delivers to IdentyResponseListener: the action and the prints by hand and finger.
 */
public class IdentyResponse {
    private final Action action;
    private final Map<Pair<Hand, Finger>, FingerOutput> prints = new HashMap<>();
    private final Map<Slap, SlapOutput> slapOutput = new HashMap<>();

    public IdentyResponse(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Pair<Hand, Finger>, FingerOutput> getPrints() {
        return prints;
    }

    public Map<Slap, SlapOutput> getSLAPOutput() {
        return slapOutput;
    }

    /**
     * Takes the results of the action (hand to finger to result) into the prints, then tells the
     * listener. With onlySelected only the given pairs are taken.
     */
    public void fillPrintsInfo(Map resultsByHand, HashMap requiredTemplates, boolean onlySelected, boolean isVerify,
                               ArrayList<Pair> selected, CompletionListener listener) {
        // The map is raw. Keys must be Hand and values Maps from Finger to FingerOutput, or the
        // casts throw ClassCastException.
        for (Object handEntry : resultsByHand.entrySet()) {
            Map.Entry hands = (Map.Entry) handEntry;
            for (Object fingerEntry : ((Map) hands.getValue()).entrySet()) {
                Map.Entry fingers = (Map.Entry) fingerEntry;
                Pair<Hand, Finger> pair = new Pair<>((Hand) hands.getKey(), (Finger) fingers.getKey());
                // With onlySelected false, selected is never read. With it true, a list holding
                // only (LEFT, INDEX) drops every other finger. Pair equality compares both
                // members.
                if (!onlySelected || selected.contains(pair)) {
                    // put replaces any earlier result for the same pair, so a second fill keeps
                    // the newest.
                    prints.put(pair, (FingerOutput) fingers.getValue());
                }
            }
        }
        // Runs synchronously once all prints are in, even when none were taken.
        listener.onComplete();
    }

    public JSONObject toJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            // A null action is written as the string "null".
            json.put("action", String.valueOf(action));
            JSONArray array = new JSONArray();
            // Array order follows the HashMap, so it is not stable between runs.
            for (Map.Entry<Pair<Hand, Finger>, FingerOutput> entry : prints.entrySet()) {
                JSONObject print = new JSONObject();
                print.put("hand", String.valueOf(entry.getKey().first));
                print.put("finger", String.valueOf(entry.getKey().second));
                print.put("score", entry.getValue().getScore());
                array.put(print);
            }
            json.put("prints", array);
        } catch (JSONException e) {
            // Any JSONException is rethrown unchecked, so callers need not catch it.
            throw new IllegalStateException(e);
        }
        return json;
    }
}

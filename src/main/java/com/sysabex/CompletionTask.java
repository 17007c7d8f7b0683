/*
 * Builds a response for the SDK's current action from the SDK's shared fields and fills it from
 * resultsByHand. In the completion callback it hands the response to the response listener with
 * the selected-finger set.
 */
package com.sysabex;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs when a capture session is complete: delivers the results of the action to the listener and
 * starts the next action with no results.
 */
public class CompletionTask implements Runnable {
    private final IdentySdk sdk;

    public CompletionTask(IdentySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        // Only VERIFY gets a VerifyIdentyResponse, which takes the SDK's encoding and encryption
        // settings. Every other action gets a plain response.
        IdentyResponse response = sdk.action == Action.VERIFY
                ? new VerifyIdentyResponse(sdk.resultsByHand, sdk.action, sdk.base64EncodingFlag, sdk.wsqCompression, sdk.encryption, sdk.encryptionKey, sdk.customEncryption, sdk.activity, sdk.attributesMap)
                : new IdentyResponse(sdk.action);
        // onlySelected is false, so every result is taken and the empty selection list is never
        // read.
        response.fillPrintsInfo(sdk.resultsByHand, sdk.requiredTemplates, false, sdk.action == Action.VERIFY, new ArrayList<>(), () -> {
            sdk.responseListener.onResponse(response, sdk.getSelectedFingersSet());
            // The reset comes after onResponse, so the listener still sees the results. It assigns
            // a new map and leaves the old one, which the response's prints point into, untouched.
            sdk.resultsByHand = new HashMap<>();
        });
    }
}

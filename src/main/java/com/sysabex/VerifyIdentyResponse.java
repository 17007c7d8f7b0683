/*
 * Response type for verify and match actions. Its prints start empty and are filled afterwards
 * through fillPrintsInfo, as CompletionTask does.
 */
package com.sysabex;

import android.app.Activity;

import java.util.Map;

/**
 * The answer of a verify or match action; the matcher's result is in each print's
 * VerifiedFingerOutput.
 */
public class VerifyIdentyResponse extends IdentyResponse {
    public VerifyIdentyResponse(Map resultsByHand, Action action, int base64Flag, WSQCompression compression,
                                IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption,
                                Activity activity, Map attributes) {
        // Only the action reaches the base class.
        super(action);
    }

    public VerifyIdentyResponse(Map resultsByHand, Action action, int base64Flag, WSQCompression compression,
                                IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption,
                                Activity activity, Map attributes, boolean multiple) {
        // The multiple flag does not change the result, because every other argument goes to the
        // first constructor.
        this(resultsByHand, action, base64Flag, compression, encryption, encryptionKey, customEncryption, activity, attributes);
    }
}

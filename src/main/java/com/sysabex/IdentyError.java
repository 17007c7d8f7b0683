/*
 * Response for a failed action. It keeps the error and the selected pairs, and its prints start
 * empty as in any response.
 */
package com.sysabex;

import android.app.Activity;
import android.util.Pair;

import java.util.Map;

/**
 * An action that ended in error: which error, and the prints taken until then.
 */
public class IdentyError extends IdentyResponse {
    private final ERRORS error;
    /**
     * The selected pairs are kept by reference, as passed.
     */
    private final Pair[] selected;

    public IdentyError(ERRORS error, Pair[] selected, Action action, int base64Flag, WSQCompression compression,
                       IdentyEncrytion encryption, String encryptionKey, IdentyCustomEncryption customEncryption,
                       Activity activity, Map attributes) {
        super(action);
        this.error = error;
        this.selected = selected;
    }

    public ERRORS getError() {
        return error;
    }
}

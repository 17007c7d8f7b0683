package com.sysabex;

/**
 * Encryption the host app may hand to the SDK; the SDK only passes it on to its responses.
 */
public interface IdentyEncrytion {
}

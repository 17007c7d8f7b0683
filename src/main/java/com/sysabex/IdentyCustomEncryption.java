/*
 * Host-supplied decryption hook that takes raw bytes and returns raw bytes.
 */
package com.sysabex;

public interface IdentyCustomEncryption {
    byte[] decrypt(byte[] data);
}

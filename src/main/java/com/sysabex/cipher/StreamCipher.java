/*
 * XORs a stream with the UTF-8 bytes of a key, choosing each key byte by the data byte's absolute
 * position, so the key stays aligned across 4096-byte reads. A null key yields no key bytes, and
 * the data is then copied unchanged.
 */
package com.sysabex.cipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Symmetric stream cipher for the SDK's encrypted files; the key is the host's encryption key.
 * Each byte is XORed with the key's bytes in turn, so applying it twice gives the input back.
 */
public class StreamCipher {
    public boolean verbose;
    private final byte[] key;

    public StreamCipher(String key) {
        this.key = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
    }

    public void process(long length, InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        long position = 0;
        int read;
        while (position < length && (read = in.read(buffer)) != -1) {
            for (int i = 0; i < read && key.length > 0; i++) {
                // With a 3-byte key, the byte at position 4100 is XORed with key[4100 % 3], which
                // is key[2].
                buffer[i] ^= key[(int) ((position + i) % key.length)];
            }
            out.write(buffer, 0, read);
            position += read;
        }
        out.flush();
    }
}

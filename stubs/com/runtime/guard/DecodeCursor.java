package com.runtime.guard;

/**
 * Stand-in for the app-protection runtime that the obfuscated code calls: it decodes nothing and
 * holds no hidden classes, so every lookup by index fails and the code it gates stays gated.
 */
public class DecodeCursor {
    public int index;
    public int length;
}

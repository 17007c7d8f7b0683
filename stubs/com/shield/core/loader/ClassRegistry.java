package com.shield.core.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app-protection runtime that the obfuscated code calls: it decodes nothing and
 * holds no hidden classes, so every lookup by index fails and the code it gates stays gated.
 */
public class ClassRegistry {
    public static final Map<Integer, Object> cache = new HashMap<>();

    public static Object resolve(int index, int length, char key) {
        throw new IllegalStateException("hidden class " + index + " not available");
    }
}

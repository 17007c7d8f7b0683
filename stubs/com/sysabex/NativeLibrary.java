package com.sysabex;

/**
 * Stand-in for System.loadLibrary of the SDK's native libraries (finger-native-lib,
 * support-native-lib). Their functions are stood in by Fpnative, SeedProvider and ModelLoader,
 * so there is nothing to load.
 */
public class NativeLibrary {
    public static void load(String name) {
    }
}

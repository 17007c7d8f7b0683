/*
 * Holds one process-wide flag behind a static getter.
 */
package com.sysabex;

/**
 * SDK-wide settings; captured images are not saved unless a host turns it on.
 */
public class LibSettings {
    private static boolean saveCaptured;

    public static boolean isSaveCaptured() {
        return saveCaptured;
    }
}

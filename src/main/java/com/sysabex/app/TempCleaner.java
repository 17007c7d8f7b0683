/*
 * Deletes everything under a folder, recursing into subfolders. A null folder, or one that cannot
 * be listed, ends the call at once.
 */
package com.sysabex.app;

import java.io.File;

public class TempCleaner {
    /** Deletes the files the SDK left in the folder (one level down). */
    public static void clean(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete removes only empty folders.
                clean(file);
            }
            file.delete();
        }
    }
}

/*
 * Deletes one file and returns false when the file was not removed.
 */
package com.sysabex.app;

import java.io.File;

public class ImageCache {
    public static boolean delete(File file) {
        return file.delete();
    }
}

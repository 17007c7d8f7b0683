/*
 * Resolves a named folder inside the app's private files folder and creates it when it is absent.
 */
package com.sysabex;

import android.app.Activity;

import java.io.File;

/**
 * The SDK's named folders (ENROLL, ENROLL_U&lt;uid&gt;, TEMP_IDENTY …) under the app's files folder.
 */
public class StorageFolders {
    public static File forName(Activity activity, String name) {
        File folder = new File(activity.getFilesDir(), name);
        // mkdirs returns false when the folder already exists, which is the normal case after the
        // first call.
        folder.mkdirs();
        return folder;
    }
}

/*
 * Points at one finger's enrollment file and can check that the file exists, delete it or read its
 * bytes.
 */
package com.sysabex;

import android.app.Activity;

import com.sysabex.app.users.IdentyUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * One finger's enrollment file (see IdentySdk.saveTemplate): ENROLL[_U&lt;uid&gt;]/&lt;hand&gt;_&lt;finger&gt;.isocryptv4.
 */
public class EnrolledFinger {
    public final String filePath;

    public EnrolledFinger(String filePath) {
        this.filePath = filePath;
    }

    public boolean isEnrolled(Activity activity, IdentyUser user) {
        // Uses isFile, so a directory at the path counts as not enrolled.
        return new File(filePath).isFile();
    }

    public boolean remove(Activity activity, IdentyUser user) {
        // Returns false when the file is missing or cannot be deleted.
        return new File(filePath).delete();
    }

    /** The stored template. */
    public byte[] getData() throws IOException {
        // Throws FileNotFoundException when no enrollment file exists. The finally closes the
        // stream even if reading fails.
        FileInputStream in = new FileInputStream(filePath);
        try {
            return IdentySdk.getBytesFromInputStream(in);
        } finally {
            in.close();
        }
    }
}

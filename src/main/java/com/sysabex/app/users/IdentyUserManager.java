/*
 * Supplies the built-in user names and builds temporary user records. getInstance creates one
 * shared manager on its first call and returns that same manager afterwards.
 */
package com.sysabex.app.users;

import android.app.Activity;

/**
 * Names of the SDK's built-in users: the default user (uid 0) and the temporary user that
 * template verification enrolls into.
 */
public class IdentyUserManager {
    private static final String DEFAULT_USER = "default";
    private static final String TEMP_USER = "temp";
    private static IdentyUserManager manager;

    public static String getdefUser() {
        return DEFAULT_USER;
    }

    public static String getTUser() {
        return TEMP_USER;
    }

    public static IdentyUserManager getInstance(Activity activity) {
        if (manager == null) {
            manager = new IdentyUserManager();
        }
        return manager;
    }

    public IdentyUser getTempUser(String username) {
        IdentyUser user = new IdentyUser();
        // A uid of -1 makes isDefault false, so EnrollmentStore puts this user's files in a folder
        // named "ENROLL_U-1".
        user.uid = -1;
        user.username = username;
        return user;
    }
}

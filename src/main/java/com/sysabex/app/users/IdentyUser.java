/*
 * A plain user record in which a uid of 0 alone marks the default user.
 */
package com.sysabex.app.users;

public class IdentyUser {
    public int uid;
    public String username;

    /** The default user has uid 0 (see IdentySdk.getDefaultUser). */
    public boolean isDefault() {
        return uid == 0;
    }
}

/*
 * Stand-in for the monitoring agent's public API (not served by any registry): the app renames and
 * annotates the current user action; here that action records nothing and is sent nowhere.
 */
package com.dynatrace.android.agent;

public final class Dynatrace {

    private static final ModifiableUserAction currentAction = new ModifiableUserAction();

    private Dynatrace() {
    }

    public static void modifyUserAction(UserActionModifier modifier) {
        modifier.modify(currentAction);
    }
}

/* Stand-in for the monitoring agent's user action: the app names it and reports values; nothing is recorded. */
package com.dynatrace.android.agent;

public class ModifiableUserAction {

    public void setActionName(String actionName) {
    }

    public void reportValue(String name, int value) {
    }
}

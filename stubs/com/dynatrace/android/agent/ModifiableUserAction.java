/* Stand-in for the monitoring agent's user action: its name and reported values, kept in memory. */
package com.dynatrace.android.agent;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModifiableUserAction {

    private String actionName;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void reportValue(String name, int value) {
        values.put(name, value);
    }
}

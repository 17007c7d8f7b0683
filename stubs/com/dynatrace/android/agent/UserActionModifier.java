/* Stand-in for the monitoring agent's action modifier callback (see Dynatrace). */
package com.dynatrace.android.agent;

public interface UserActionModifier {
    void modify(ModifiableUserAction action);
}

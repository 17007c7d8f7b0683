/*
 * Stand-in for the monitoring agent's click hooks (not served by any registry): the app brackets each
 * click with enter/exit so the agent can group it; there is no agent here, so they record nothing.
 */
package com.dynatrace.android.callback;

import android.view.View;

public final class Callback {

    private Callback() {
    }

    public static void onClick_enter(View view) {
    }

    public static void onClick_exit() {
    }
}

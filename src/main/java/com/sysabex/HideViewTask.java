/*
 * Clears the listener's view animation and sets the view GONE, so it no longer takes layout space.
 */
package com.sysabex;

import android.view.View;

final class HideViewTask implements Runnable {
    private HideAnimationListener listener;

    HideViewTask(HideAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setVisibility(View.GONE);
    }
}

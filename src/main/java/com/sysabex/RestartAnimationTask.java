/*
 * Runs on the UI thread, removing any animation from the listener's view and then starting the
 * listener's stored animation on it.
 */
package com.sysabex;

final class RestartAnimationTask implements Runnable {
    private LoopAnimationListener listener;

    RestartAnimationTask(LoopAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.view.clearAnimation();
        this.listener.view.setAnimation(null);
        this.listener.view.startAnimation(this.listener.animation);
    }
}

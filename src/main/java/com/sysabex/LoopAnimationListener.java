/*
 * Chains one animation after another. When the animation this listens to ends, it posts a
 * RestartAnimationTask to the UI thread, which starts the stored animation on the stored view.
 * Start and repeat events are ignored.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class LoopAnimationListener implements Animation.AnimationListener {
    final android.widget.ImageView view;
    final Animation animation;
    private PreviewLayoutTask owner;

    LoopAnimationListener(PreviewLayoutTask owner, ImageView view,
                          Animation animation) {
        this.owner = owner;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation endedAnimation) {
        owner.captureView.activity.runOnUiThread(new RestartAnimationTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation repeatedAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation startedAnimation) {
    }
}

/*
 * When the fade animation ends, this posts a HideViewTask to the UI thread through the owning
 * task's activity, which hides the guide view; start and repeat events are ignored.
 */
package com.sysabex;

import android.view.animation.Animation;
import android.widget.ImageView;

final class HideAnimationListener implements Animation.AnimationListener {
    final ImageView view;
    private PreviewLayoutTask owner;

    HideAnimationListener(PreviewLayoutTask owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.captureView.activity.runOnUiThread(new HideViewTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

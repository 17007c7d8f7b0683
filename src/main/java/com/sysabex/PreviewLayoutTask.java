/*
 * Matches several overlay layouts to the preview's current size, then may play the inline finger
 * guide animation. The hint view, info layout, location error layout and scanner overlay each take
 * the preview's width and height, so this must run after the preview has been laid out; before
 * that, both sizes read as 0. When the SDK's inline guide is enabled and guideState is 1, the
 * guide image slides across once. LoopAnimationListener then starts the fade, and
 * HideAnimationListener sets the view GONE when the fade ends.
 */
package com.sysabex;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sysabex.enums.Hand;

final class PreviewLayoutTask implements Runnable {
    final CaptureView captureView;

    PreviewLayoutTask(CaptureView captureView) {
        this.captureView = captureView;
    }

    @Override
    public final void run() {
        // Nothing happens when hintView is null, and that includes the guide animation.
        if (captureView.hintView != null) {
            ViewGroup.LayoutParams hintAdapterParams = captureView.hintView.getLayoutParams();
            hintAdapterParams.height = captureView.activity.findViewById(R.id.preview).getHeight();
            hintAdapterParams.width = captureView.activity.findViewById(R.id.preview).getWidth();
            captureView.hintView.setLayoutParams(hintAdapterParams);

            ViewGroup.LayoutParams infoAdapterParams = captureView.activity.findViewById(R.id.info_layout).getLayoutParams();
            infoAdapterParams.height = captureView.activity.findViewById(R.id.preview).getHeight();
            infoAdapterParams.width = captureView.activity.findViewById(R.id.preview).getWidth();
            captureView.activity.findViewById(R.id.info_layout).setLayoutParams(infoAdapterParams);

            ViewGroup.LayoutParams errorLayoutParam = captureView.activity.findViewById(R.id.location_error_layout).getLayoutParams();

            errorLayoutParam.height = captureView.activity.findViewById(R.id.preview).getHeight();
            errorLayoutParam.width = captureView.activity.findViewById(R.id.preview).getWidth();
            captureView.activity.findViewById(R.id.location_error_layout).setLayoutParams(errorLayoutParam);

            ViewGroup.LayoutParams scannerlayoutParam = captureView.activity.findViewById(R.id.scanner_overlay).getLayoutParams();

            scannerlayoutParam.height = captureView.activity.findViewById(R.id.preview).getHeight();
            scannerlayoutParam.width = captureView.activity.findViewById(R.id.preview).getWidth();
            captureView.activity.findViewById(R.id.scanner_overlay).setLayoutParams(scannerlayoutParam);

            // Any exception from the guide setup is printed and swallowed, and the resized layouts
            // above stay applied.
            try {
                if (IdentySdk.getInstance().isInlineGuide() && captureView.guideState == 1) {

                    InlineGuideOption inlineOption = IdentySdk.getInstance().getGuideOption();
                    Animation slideAnimation = AnimationUtils.loadAnimation(captureView.activity, R.anim.identy_left_to_rights_slide);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    param.setMargins(0, 0, 0, 0);
                    ((ImageView) captureView.activity.findViewById(R.id.inline_guide)).setLayoutParams(param);
                    ((ImageView) captureView.activity.findViewById(R.id.inline_guide)).setImageResource(R.drawable.identy_single_finger_guide);

                    // Only Hand.LEFT keeps the image unrotated with a left-to-right slide, and any
                    // other value, null included, takes the mirrored branch. A vertical flip plus
                    // a 180 degree turn maps (x, y) to (-x, y), which is a horizontal mirror.
                    if (captureView.hand != null && captureView.hand.equals(Hand.LEFT)) {
                        captureView.activity.findViewById(R.id.inline_guide).setRotation(0.0F);
                    } else {
                        // mirror the guide and slide it the other way for the right hand
                        captureView.activity.findViewById(R.id.inline_guide).setScaleY(-1.0F);
                        captureView.activity.findViewById(R.id.inline_guide).setRotation(180.0F);
                        slideAnimation = AnimationUtils.loadAnimation(captureView.activity, R.anim.identy_right_to_left_slide);
                    }

                    final ImageView guideLayout = ((ImageView) captureView.activity.findViewById(R.id.inline_guide));
                    // Fades from fully opaque to transparent. Repeat mode REVERSE plays each
                    // odd repeat back in, so an even repeat count ends transparent.
                    Animation fadeInFadeOUtAnimation = new AlphaAnimation(1.0F, 0.0F);
                    fadeInFadeOUtAnimation.setDuration(inlineOption.getDuration());
                    fadeInFadeOUtAnimation.setInterpolator(new LinearInterpolator());
                    // The fade runs for duration × (repeats + 1) in total; for example, 500 ms
                    // with 2 repeats gives 1500 ms, played out, in, out.
                    fadeInFadeOUtAnimation.setRepeatCount(inlineOption.getNumberOfRepeats());
                    fadeInFadeOUtAnimation.setRepeatMode(Animation.REVERSE);

                    // The fade is not started here; the slide's end listener starts it on the UI
                    // thread.
                    slideAnimation.setAnimationListener(new LoopAnimationListener(this, guideLayout, fadeInFadeOUtAnimation));

                    // A repeat count of 0 plays the slide once, so its end, and with it the fade,
                    // happens once.
                    slideAnimation.setRepeatCount(0);
                    ViewGroup.LayoutParams params = captureView.activity.findViewById(R.id.inline_guide).getLayoutParams();
                    // Replaces the MATCH_PARENT height set above with the preview's pixel height,
                    // while the width stays MATCH_PARENT.
                    params.height = captureView.activity.findViewById(R.id.preview).getHeight();
                    captureView.activity.findViewById(R.id.inline_guide).setLayoutParams(params);
                    guideLayout.setVisibility(View.VISIBLE);
                    guideLayout.startAnimation(slideAnimation);

                    // Attaching the hide listener after startAnimation still works, because the
                    // fade begins only when the slide ends.
                    fadeInFadeOUtAnimation.setAnimationListener(new HideAnimationListener(this, guideLayout));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

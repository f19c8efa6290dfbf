// Stand-in for EasyAndroidAnimations' FlipHorizontalAnimation: one full turn around the view's vertical axis.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FlipHorizontalAnimation extends Animation {

    public FlipHorizontalAnimation(View view) {
        super(view);
    }

    /**
     * Only duration is settable here; the library's animations also accept an end listener through
     * setListener.
     */
    public FlipHorizontalAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    Animator createAnimator() {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 360f);
        animator.setDuration(duration);
        return animator;
    }
}

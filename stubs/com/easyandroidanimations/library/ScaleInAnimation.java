// Stand-in for EasyAndroidAnimations' ScaleInAnimation: makes the view visible and scales it from 0 to 1.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Unlike the library, there is no setDuration here: only ParallelAnimator changes the 300 ms.
 */
public class ScaleInAnimation extends Animation {

    public ScaleInAnimation(View view) {
        super(view);
    }

    @Override
    Animator createAnimator() {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
        set.setDuration(duration);
        return set;
    }
}

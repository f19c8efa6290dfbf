// Stand-in for EasyAndroidAnimations' ParallelAnimator: plays its animations together (AnimatorSet) and reports the end.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;

public class ParallelAnimator {
    private final ArrayList<Animation> animations = new ArrayList<>();
    private long duration = -1;
    private ParallelAnimatorListener listener;

    public ParallelAnimator add(Animation animation) {
        animations.add(animation);
        return this;
    }

    public ParallelAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ParallelAnimator setListener(ParallelAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void animate() {
        ArrayList<Animator> animators = new ArrayList<>();
        for (Animation animation : animations) {
            if (duration >= 0) {
                animation.duration = duration;
            }
            animators.add(animation.createAnimator());
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(ParallelAnimator.this);
                }
            }
        });
        set.start();
    }
}

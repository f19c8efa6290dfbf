// Stand-in for EasyAndroidAnimations' Animation base class.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

/**
 * Unlike the library's Animation, there is no animate() here, so these run only inside
 * ParallelAnimator.
 */
public abstract class Animation {
    final View view;
    long duration = 300;

    Animation(View view) {
        this.view = view;
    }

    abstract Animator createAnimator();
}

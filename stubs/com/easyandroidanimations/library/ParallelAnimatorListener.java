// Stand-in for EasyAndroidAnimations' ParallelAnimatorListener.
package com.easyandroidanimations.library;

public interface ParallelAnimatorListener {
    void onAnimationEnd(ParallelAnimator parallelAnimator);
}

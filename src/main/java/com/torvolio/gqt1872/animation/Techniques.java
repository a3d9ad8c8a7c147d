/*
 * Defines two slide animations, each built as a translation and a fade that play together on the
 * target view.
 */
package com.torvolio.gqt1872.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Slide animations played through YoYo. */
public enum Techniques {
    SlideInUp, SlideOutDown;

    Animator getAnimator(View target) {
        // Before layout the view's height is 0, so the screen height is used as the slide distance
        // instead.
        float distance = target.getHeight() > 0 ? target.getHeight() : target.getResources().getDisplayMetrics().heightPixels;
        boolean in = this == SlideInUp;
        AnimatorSet set = new AnimatorSet();
        // SlideInUp moves up from distance to 0 while fading in; SlideOutDown moves down from 0 to
        // distance while fading out.
        set.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", in ? distance : 0, in ? 0 : distance),
                ObjectAnimator.ofFloat(target, "alpha", in ? 0 : 1, in ? 1 : 0));
        return set;
    }
}

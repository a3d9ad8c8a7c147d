/*
 * Builds and starts one animation. with picks the technique, duration sets its length in
 * milliseconds (1000 if never set), and playOn builds the animator for the target, starts it and
 * returns it so it can be cancelled or listened to.
 */
package com.torvolio.gqt1872.animation;

import android.animation.Animator;
import android.view.View;

/** YoYo.with(technique).duration(ms).playOn(view). */
public class YoYo {
    private final Techniques technique;
    private long duration = 1000;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animator playOn(View target) {
        Animator animator = technique.getAnimator(target);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }
}

/*
 * Animator listener that throws a NullPointerException whenever the animation it listens to ends.
 */
package com.belroro.widget.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class BlinkBoxStrokeAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }
}

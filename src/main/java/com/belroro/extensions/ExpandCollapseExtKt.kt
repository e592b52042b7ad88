package com.belroro.extensions

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

private const val EXPAND_DURATION_MS = 200L

/**
 * Shows the view and animates its height from 0 to its measured height at the parent's width,
 * then leaves the height to wrap its content; [onEnd] runs when the animation ends.
 */
fun View.expand(onEnd: () -> Unit) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)
    val target = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    ValueAnimator.ofInt(0, target).apply {
        duration = EXPAND_DURATION_MS
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        doOnEnd {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
            onEnd()
        }
        start()
    }
}

/**
 * Animates the view's height down to 0 and hides it (GONE), restoring the wrap-content height for a
 * later expand; [onEnd] runs when the animation ends.
 */
fun View.collapse(onEnd: () -> Unit) {
    ValueAnimator.ofInt(height, 0).apply {
        duration = EXPAND_DURATION_MS
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        doOnEnd {
            visibility = View.GONE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onEnd()
        }
        start()
    }
}

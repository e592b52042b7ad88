package com.belroro.extensions

import android.view.View

private const val FADE_DURATION_MS = 200L

/** Shows the view and fades it in from transparent; [onEnd] runs when the fade ends. */
fun View.fadeIn(onEnd: () -> Unit) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_DURATION_MS).withEndAction(onEnd).start()
}

/** Fades the view out and then hides it (GONE); [onEnd] runs when the fade ends. */
fun View.fadeOut(onEnd: () -> Unit) {
    animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction {
        visibility = View.GONE
        onEnd()
    }.start()
}

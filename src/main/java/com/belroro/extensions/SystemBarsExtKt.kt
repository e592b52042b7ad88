package com.belroro.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the status and navigation bars of this view's window; a swipe from the edge shows them
 * for a while. Does nothing while the view is not attached to a window.
 */
fun View.hideSystemBars() {
    ViewCompat.getWindowInsetsController(this)?.run {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

package com.belroro.extensions

import android.content.res.Resources
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/**
 * Pads the view by the system bars' insets (status bar on top, navigation bar at the bottom and
 * the sides) each time the window's insets change.
 */
fun View.applyWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The status bar's height in pixels from the system dimension, or 0 when it has none. */
fun Window.getStatusBarHeight(): Int = context.resources.statusBarHeight()

/** The status bar's height in pixels from the system dimension, or 0 when it has none. */
fun Fragment.getStatusBarHeight(): Int = resources.statusBarHeight()

private fun Resources.statusBarHeight(): Int {
    val id = getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}

package com.belroro.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * Calls [block] with the view, its window insets and the padding the view had before any insets
 * were applied, each time the insets change; the insets [block] returns go on to the children.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets, initialPadding) }
    ViewCompat.requestApplyInsets(this)
}

/** Sets the given margins of a view inside a margin layout; a null keeps that side's margin. */
fun View.setMargins(l: Int? = null, t: Int? = null, r: Int? = null, b: Int? = null) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(l ?: leftMargin, t ?: topMargin, r ?: rightMargin, b ?: bottomMargin)
    }
}

/**
 * Pads [view] by the system bars' insets over the padding it had when the listener was made, and
 * hands the insets on unchanged.
 */
class ViewInsetsListener(private val view: View) : View.OnApplyWindowInsetsListener {

    private val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = initialPadding.left + bars.left,
            top = initialPadding.top + bars.top,
            right = initialPadding.right + bars.right,
            bottom = initialPadding.bottom + bars.bottom
        )
        return insets
    }
}

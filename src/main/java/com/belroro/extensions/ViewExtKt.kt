package com.belroro.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Shows the view when [isVisible] is true, otherwise removes it from layout (GONE). */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Same as [setVisible]. */
fun View.setViewVisible(isVisible: Boolean) = setVisible(isVisible)

/** Same as [setVisible]. */
fun View.applyVisibility(isVisible: Boolean) = setVisible(isVisible)

/** Same as [setVisible]. */
fun View.visible(isVisible: Boolean) = setVisible(isVisible)

/** VISIBLE when true, GONE when false. */
@set:JvmName("setVisibleProperty")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

/** VISIBLE when true, GONE when false. */
@set:JvmName("setIsVisibleProperty")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/** Measures and lays the view out again after its children changed. */
fun View.resetLayout() {
    requestLayout()
    invalidate()
}

/** Enables or disables the view; a disabled view is drawn half transparent. */
fun View.applyEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    alpha = if (isEnabled) 1f else 0.5f
}

/** Inflates [layoutId] with this group as parent, without attaching it. */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/** Inflates [layoutId] with this group as parent, without attaching it; the caller adds it. */
fun ViewGroup.inflateChild(@LayoutRes layoutId: Int): View = inflate(layoutId, false)

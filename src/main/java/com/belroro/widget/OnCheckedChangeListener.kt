/*
 * Called with the view whose checked state changed and its new state.
 */
package com.belroro.widget

import android.widget.FrameLayout

interface OnCheckedChangeListener {
    fun onCheckedChanged(button: FrameLayout, isChecked: Boolean)
}

/*
 * Single callback for a click on a view in its disabled state.
 */
package com.belroro.widget

interface OnDisabledClickListener {

    fun onDisabledClick()
}

/*
 * Callback receiving an item position from a snap, used to move indicators.
 */
package com.belroro.widget.indicator.snap

interface OnSnapListener {
    fun onSnap(position: Int)
}

/*
 * Receives the state a switch has changed to.
 */
package com.belroro.widget

interface OnSwitchChangeListener {
    fun onSwitchChanged(toState: Boolean)
}

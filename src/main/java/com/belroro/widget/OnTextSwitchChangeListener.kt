/*
 * Receives the new state of a text switch; usable from data binding.
 */
package com.belroro.widget

import androidx.databinding.BindingMethods

@BindingMethods
interface OnTextSwitchChangeListener {
    fun onTextSwitchChanged(toState: Boolean)
}

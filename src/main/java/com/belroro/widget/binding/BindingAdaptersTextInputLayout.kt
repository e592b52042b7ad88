package com.belroro.widget.binding

import com.google.android.material.textfield.TextInputLayout

object BindingAdaptersTextInputLayout {

    /**
     * Flags the field as invalid (the layout's error state) or clears the flag; clearing it also
     * hides any error text the layout shows.
     */
    @JvmStatic
    fun setInvalid(layout: TextInputLayout, invalid: Boolean) {
        layout.isErrorEnabled = invalid
    }
}

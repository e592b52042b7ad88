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

    /**
     * The older bindings' form of setInvalid: a valid field shows no error state.
     */
    @JvmStatic
    fun setValid(layout: TextInputLayout, valid: Boolean) {
        setInvalid(layout, !valid)
    }

    /**
     * Shows the error text under the field; null or empty text clears it.
     */
    @JvmStatic
    fun setErrorText(layout: TextInputLayout, text: String?) {
        layout.error = text?.takeIf { it.isNotEmpty() }
    }
}

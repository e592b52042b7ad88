/*
 * Implements TextWatcher with callbacks that change nothing; the after-change callback only checks
 * for empty text.
 */
package com.belroro.widget.binding

import android.text.Editable
import android.text.TextWatcher

class AutoNextFocusTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Null text gives a null length, so it skips this early return.
        if (s?.length == 0) {
            return
        }

    }

}

/*
 * Gives a fragment's application context, throwing when the fragment is not attached.
 */
package com.belroro.extensions

import android.content.Context
import androidx.fragment.app.Fragment

val Fragment.systemContext: Context
    get() {
        return context?.applicationContext ?: requireContext().applicationContext
    }

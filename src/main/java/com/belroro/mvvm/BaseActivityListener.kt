/*
 * Contract for hosts that accept one listener able to block back navigation.
 */
package com.belroro.mvvm

interface BaseActivityListener {
    fun setOnBackPressedListener(onBackPressedListener: OnBackPressedListener?)

    interface OnBackPressedListener {
        fun canGoBack(): Boolean
    }
}

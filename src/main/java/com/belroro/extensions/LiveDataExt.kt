package com.belroro.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Allows observing a LiveData value just once.
 */
fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            // Removed first, so values set inside observer never reach it.
            removeObserver(this)
            observer(t)
        }
    })
}

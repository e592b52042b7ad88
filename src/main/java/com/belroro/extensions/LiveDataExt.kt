package com.belroro.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch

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

/**
 * A LiveData that passes on this one's value only once it has stayed unchanged for [duration]
 * milliseconds; the waiting runs in [scope].
 */
fun <T> LiveData<T>.debounce(duration: Long = 300L, scope: kotlinx.coroutines.CoroutineScope): LiveData<T> {
    val result = androidx.lifecycle.MediatorLiveData<T>()
    var job: kotlinx.coroutines.Job? = null
    result.addSource(this) { value ->
        job?.cancel()
        job = scope.launch {
            kotlinx.coroutines.delay(duration)
            result.value = value
        }
    }
    return result
}

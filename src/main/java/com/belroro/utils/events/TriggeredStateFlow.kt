package com.belroro.utils.events

import kotlinx.coroutines.flow.SharedFlow

/**
 * A SharedFlow whose latest value can be read directly.
 */
interface TriggeredStateFlow<T> : SharedFlow<T> {
    val value: T
}

/*
 * Creates a MutableStateFlow tied to a SavedStateHandle key. It starts from the stored value, or
 * from default when none is stored, and a collector in scope writes each value back under key
 * while the scope is active.
 */
package com.belroro.extensions

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun SavedStateHandle.savedStateFlow(
    key: String,
    default: Any?,
    scope: CoroutineScope
): MutableStateFlow<Any?> {

    val initialValue = get<Any?>(key)

    // A stored null counts as missing, so default is used.
    return MutableStateFlow(if (initialValue != null) initialValue else default).apply {
        // The collector also gets the initial value, so default is stored under key once the
        // coroutine runs.
        onEach { newValue: Any? ->
            // every emitted value is written back into the saved state
            set(key, newValue)
        }
            .launchIn(scope)
    }
}

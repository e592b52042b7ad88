/*
 * Sends each value of a flow to onEvent, and only while the current lifecycle is at least STARTED.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> CollectAsEvents(
    flow: Flow<T>,
    key: Any? = null,
    onEvent: (T) -> Unit
) {
    val owner = LocalLifecycleOwner.current
    // A change to the lifecycle, the flow or the key cancels this collection and starts a new one.
    LaunchedEffect(owner.lifecycle, flow, key) {
        // Collection is cancelled when the lifecycle drops below STARTED and begins again when it
        // returns.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Main.immediate runs onEvent without another dispatch when the code is already on the
            // main thread.
            withContext(Dispatchers.Main.immediate) {
                flow.collect(onEvent)
            }
        }
    }
}

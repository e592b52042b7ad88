/*
 * One process-wide channel that carries snackbar requests from senders to whoever collects events.
 */
package com.belroro.widget.compose.widget.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object SnackbarController {
    private val eventChannel = Channel<SnackbarEvent>()
    val events: Flow<SnackbarEvent> = eventChannel.receiveAsFlow()

    /**
     * Suspends until a collector takes the event, because the default channel holds no buffer.
     */
    suspend fun sendEvent(event: SnackbarEvent) {
        eventChannel.send(event)
    }
}

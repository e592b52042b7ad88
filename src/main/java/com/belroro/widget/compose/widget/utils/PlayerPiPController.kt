package com.belroro.widget.compose.widget.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object PlayerPiPController {
    /**
     * Rendezvous channel with receiveAsFlow: each event reaches just one collector, not all.
     */
    private val eventChannel = Channel<PlayerPiPEvent>()
    val events: Flow<PlayerPiPEvent> = eventChannel.receiveAsFlow()

    /**
     * Hands the event to a waiting collector; with none waiting it is dropped.
     */
    fun event(event: PlayerPiPEvent) {
        eventChannel.trySend(event)
    }
}

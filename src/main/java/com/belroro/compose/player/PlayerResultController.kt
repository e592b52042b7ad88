/*
 * A process-wide singleton that hands result Intents from senders to a collector through one
 * shared channel.
 */
package com.belroro.compose.player

import android.content.Intent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object PlayerResultController {
    /**
     * Capacity 1 buffers one Intent, and a further send suspends until that Intent is received.
     */
    val channel = Channel<Intent>(capacity = 1)
    val flow: Flow<Intent> = channel.receiveAsFlow()
}

package com.belroro.dialogs

import kotlinx.coroutines.channels.Channel
import java.util.UUID

class MessageDialog {
    /**
     * Channel() has rendezvous capacity, so each send waits for a receiver.
     */
    val channel: Channel<Any?> = Channel()
    /**
     * A new random id per instance identifies this dialog in show and dismiss events.
     */
    val dialogId: UUID = UUID.randomUUID()

    companion object
}

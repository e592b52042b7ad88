package com.belroro.dialogs

import kotlinx.coroutines.channels.Channel

import java.util.UUID

/**
 * Each instance gets its own random uuid. The channel is unbuffered, so send suspends until
 * received.
 */
class OptionsDialog {
    val uuid: UUID = UUID.randomUUID()
    val channel = Channel<Any>()

    companion object
}

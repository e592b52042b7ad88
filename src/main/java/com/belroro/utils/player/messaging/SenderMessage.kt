/*
 * Sealed hierarchy of sender messages; SetDebug serializes a debug toggle flag.
 */
package com.belroro.utils.player.messaging

import kotlinx.serialization.Serializable

sealed class SenderMessage {
    @Serializable
    data class SetDebug(val enable: Boolean) : SenderMessage()
}

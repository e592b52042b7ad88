/*
 * Lists player message actions; Kick is serialized as the string "kick".
 */
package com.belroro.utils.player.messaging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ActionType {
    @SerialName("kick")
    Kick, Unknown;
}

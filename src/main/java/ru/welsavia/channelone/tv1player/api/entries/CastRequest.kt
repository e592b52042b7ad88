/*
 * Builds a cast request body made of an action and a receiver config address.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class CastRequest(
    @SerializedName("action")
    private val action: String,

    @SerializedName("receiver_config_url")
    private val receiverConfigUrl: String
) {
    /**
     * It is not a constructor parameter, so it starts null.
     */
    private var id: Long? = null
}

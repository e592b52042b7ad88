/*
 * Describes, for Gson, a cast receiver id and namespace plus a start command that carries an
 * action, a receiver config address and a uid.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class CafSender(
    @SerializedName("receiver_id")
    private val receiverId: String,

    @SerializedName("receiver_namespace")
    private val receiverNamespace: String,

    @SerializedName("commands")
    private val commands: Commands
) {
    /**
     * Every field is private and has no accessor, so other code can't read these values; only Gson
     * reaches them by reflection.
     */
    class Commands(
        @SerializedName("start")
        private val start: Start
    ) {
        class Start(
            @SerializedName("action")
            private val action: String,

            @SerializedName("receiver_config_url")
            private val receiverConfigUrl: String,

            @SerializedName("uid")
            private val uid: String
        )
    }
}

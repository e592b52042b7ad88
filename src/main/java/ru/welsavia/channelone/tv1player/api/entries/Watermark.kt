/*
 * Gson fills the uid token by reflection, and outside code can only read it because the setter is
 * private.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class Watermark {
    @SerializedName("uid_token")
    var uidToken: String? = null
        private set
}

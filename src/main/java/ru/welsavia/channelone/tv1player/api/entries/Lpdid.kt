/*
 * Gson writes the lpd_id value through reflection, and outside code can only read it.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class Lpdid {

    @SerializedName("lpd_id")
    var value: String? = null
        private set
}

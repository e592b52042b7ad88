/*
 * Envelope whose result field Gson fills with a Config, and which stays null when the key is
 * absent.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class JsonRpcResult {
    @SerializedName("result") private var result: Config? = null

    fun getResult(): Config? {
        return result
    }
}

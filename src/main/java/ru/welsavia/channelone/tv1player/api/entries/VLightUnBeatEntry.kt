/*
 * Gson model whose result object holds one nullable lock string.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class VLightUnBeatEntry (
    @SerializedName("result")
    val result: Result?
) {
    class Result (
        @SerializedName("lock")
        val lock: String?
    )
}

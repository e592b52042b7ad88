/*
 * Gson model whose result object holds one nullable URL from vlight_url.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class VLightBeatEntry (
    @SerializedName("result")
    val result: Result?
) {
    class Result (
        @SerializedName("vlight_url")
        val vlightUrl: String?
    )
}

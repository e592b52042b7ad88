/*
 * Gson model of two nullable strings read from vlbeat and vlunbeat.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class VLightConfig (
    @SerializedName("vlbeat")
    val vlbeat: String?,
    @SerializedName("vlunbeat")
    val vlunbeat: String?
)

/*
 * Gson fills both strings from the vlbeat and vlunbeat keys, and either may be null.
 */
package ru.welsavia.channelone.tv1player.entities

import com.google.gson.annotations.SerializedName

class VLightConfig (
    @SerializedName("vlbeat") val beat: String?,
    @SerializedName("vlunbeat") val unbeat: String?
)

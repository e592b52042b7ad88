/*
 * Gson-parsed extras holding engine options and an integer live time offset, each null when its
 * key is missing.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class ExtrasApiModel(
    @SerializedName("enginesOpts")
    val enginesOpts: EnginesOpts?,
    @SerializedName("liveTimeOffset")
    val liveTimeOffset: Int?
)

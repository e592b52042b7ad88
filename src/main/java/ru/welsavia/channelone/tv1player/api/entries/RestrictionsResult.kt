/*
 * Wraps the restrictions list with the server's current timestamp; a missing current_ts leaves 0.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class RestrictionsResult(
    @SerializedName("current_ts")
    val currentTs: Long = 0,
    @SerializedName("restrictions")
    val restrictionApiModels: List<RestrictionApiModel>?
)

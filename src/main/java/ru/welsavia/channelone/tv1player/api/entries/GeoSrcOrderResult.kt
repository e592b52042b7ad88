/*
 * Carries two optional string lists from JSON, a geo list and a source order list.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class GeoSrcOrderResult(
        @SerializedName("geo") val geo: List<String>?,
        @SerializedName("src_order") val srcOrder: List<String>?
)

/*
 * Holds advertising-related identifiers parsed by Gson from snake_case JSON keys; every field is
 * nullable, so a missing key yields null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class NskAd(
    @SerializedName("bundle_id")
    val bundleId: String?,
    @SerializedName("stream_id")
    val streamId: String?,
    @SerializedName("lmt")
    val lmt: Int?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("gaid")
    val gaid: String?
)

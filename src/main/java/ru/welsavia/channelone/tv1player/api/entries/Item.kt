/*
 * Maps three live media-type keys from JSON to private nullable strings, one per key.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Item(
        @SerializedName("video/x-hls-live") private var hls: String?,
        @SerializedName("video/x-mpd-live") private var mpd: String?,
        @SerializedName("video/x-mpdp-live") private var mpdp: String?
)

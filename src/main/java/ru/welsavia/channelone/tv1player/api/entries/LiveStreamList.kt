/*
 * Describes a live stream list read from JSON: location fields, per-format URL lists, offsets in
 * seconds and a peer mode string that parseP2pMode turns into a PeeringMode.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

import java.util.Locale

import com.dorsaren.sdk.model.PeeringMode

data class LiveStreamList(
        @SerializedName("timezone") private val timeZone: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("geo") val geo: String?,
        private val items: Array<Item>?,
        @SerializedName("hls") val hls: List<String>?,
        @SerializedName("mpd") val mpd: List<String>?,
        @SerializedName("mpdp") val mpdp: List<String>?,
        @SerializedName("m3u8p") private val m3u8p: List<String>?,
        @SerializedName("hds") private val hds: List<String>?,
        @SerializedName("hls_airtime_minus_streamtime_sec") val hlsTimeStampDelta: Int?,
        @SerializedName("dash_airtime_minus_streamtime_sec") val dashTimeStampDelta: Int?,
        @SerializedName("target_client_timezone_sec") val clientTimezoneDelta: Int?,
        @SerializedName("p2p_mode") private val _p2pMode: String?
) {

    fun parseP2pMode(): PeeringMode? {
        // Matching ignores case through the ROOT locale, so "full" or "Full" gives FULL, and null
        // or any other text gives null.
        return when (_p2pMode?.uppercase(Locale.ROOT)) {
            "OFF" -> PeeringMode.OFF
            "FULL" -> PeeringMode.FULL
            "UPLOAD" -> PeeringMode.UPLOAD
            "DOWNLOAD" -> PeeringMode.DOWNLOAD
            else -> null
        }
    }
}

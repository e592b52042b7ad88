/*
 * Holds one video's playback data as decoded by Moshi: status, duration, DRM kinds, stream and
 * download sets, and per-DRM license and key strings; the three license fields read JSON keys
 * laWidevine, laPlayready and laFairplay.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class PlayBackVideo(
    val id: Long = 0,
    val status: LiveStatus = LiveStatus.Unknown,
    val duration: Long = 0,
    val drm: List<DrmType> = emptyList(),
    val streams: Streams = Streams.EMPTY,
    val downloads: DownloadsStreams = DownloadsStreams.EMPTY,
    @Json(name = "laWidevine") val licenseWidevine: String = "",
    @Json(name = "laPlayready") val licensePlayready: String = "",
    @Json(name = "laFairplay") val licenseFairplay: String = "",
    val fpsCertificate: String = "",
    val widevineKeyId: String = "",
    val playreadyKeyId: String = "",
    val thumbUrl: String = "",
) {
    /**
     * Uses data-class equality, so this is true for any instance whose fields all equal the
     * defaults, not only for the EMPTY object itself.
     */
    val isEmpty: Boolean get() = this == EMPTY

    companion object {
        val EMPTY = PlayBackVideo()
    }
}

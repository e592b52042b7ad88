/*
 * Holds the playback data for one item: episode, video, live broadcast, trailer, streams, download
 * and DRM key fields. Moshi reads the three license fields from the JSON keys "laWidevine",
 * "laPlayready" and "laFairplay". Every field has a default, so EMPTY is the all-default instance.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class PlayBackOptions(
    val episode: PlayBackEpisode = PlayBackEpisode.EMPTY,
    val video: PlayBackVideo = PlayBackVideo.EMPTY,
    val liveBroadcast: PlayBackVideo = PlayBackVideo.EMPTY,
    val trailer: PlayBackTrailer = PlayBackTrailer.EMPTY,
    val streams: Streams = Streams.EMPTY,
    val download: PlayBackDownload = PlayBackDownload.EMPTY,
    @Json(name = "laWidevine") val licenseWidevine: String = "",
    @Json(name = "laPlayready") val licensePlayready: String = "",
    @Json(name = "laFairplay") val licenseFairplay: String = "",
    val fpsCertificate: String = "",
    val widevineKeyId: String = "",
    val playreadyKeyId: String = "",
) {
    /**
     * Reads only the liveBroadcast part. The status of video plays no role here.
     */
    fun hasLiveBroadcast(): Boolean {
        return liveBroadcast.status == LiveStatus.Live
    }
    companion object {
        val EMPTY = PlayBackOptions()
    }
}

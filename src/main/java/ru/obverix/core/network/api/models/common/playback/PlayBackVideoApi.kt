/*
 * Holds one video's playback payload for kotlinx.serialization: status, duration, DRM data, stream
 * and download sets, and per-scheme license and key strings.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LiveStatusApi

/**
 * Every property has a default, so JSON that omits a field still decodes; the three la-prefixed
 * keys map onto the license properties.
 */
@Serializable
data class PlayBackVideoApi(
    val id: Long = 0,
    val status: LiveStatusApi = LiveStatusApi.Unknown,
    val duration: Long = 0,
    val drm: PlaybackDrmApi = PlaybackDrmApi.EMPTY,
    val streams: StreamsApi = StreamsApi.EMPTY,
    val downloads: StreamsApi = StreamsApi.EMPTY,
    @SerialName("laWidevine") val licenseWidevine: String = "",
    @SerialName("laPlayready") val licensePlayready: String = "",
    @SerialName("laFairplay") val licenseFairplay: String = "",
    val fpsCertificate: String = "",
    val widevineKeyId: String = "",
    val playreadyKeyId: String = "",
    val thumbUrl: String = "",
) {

    companion object {
        /**
         * All-default instance: id 0, Unknown status, zero duration, EMPTY nested objects and
         * empty strings.
         */
        val EMPTY = PlayBackVideoApi()
    }
}

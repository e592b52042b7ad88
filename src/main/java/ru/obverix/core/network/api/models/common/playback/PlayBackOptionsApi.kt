/*
 * Holds the playback options decoded from JSON; each section defaults to its type's EMPTY value,
 * so decoding does not fail when a key is absent.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi

@Serializable
data class PlayBackOptionsApi(
    val episode: PlayBackEpisodeApi = PlayBackEpisodeApi.EMPTY,
    val video: PlayBackVideoApi = PlayBackVideoApi.EMPTY,
    val liveBroadcast: PlayBackVideoApi = PlayBackVideoApi.EMPTY,
    val trailer: PlayBackTrailerApi = PlayBackTrailerApi.EMPTY,
    val download: PlayBackDownloadApi = PlayBackDownloadApi.EMPTY,
    val streams: StreamsApi = StreamsApi.EMPTY,
    val drm: PlaybackDrmApi = PlaybackDrmApi.EMPTY
) {
    companion object {
        /**
         * Built from the defaults alone, so every section holds its own EMPTY value.
         */
        val EMPTY = PlayBackOptionsApi()
    }
}

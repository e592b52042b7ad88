/*
 * Groups the episode, video, live broadcast, trailer, download, streams and DRM playback models
 * into one @Serializable value. Every property has a default, so decoding tolerates missing keys,
 * and PlayBackOptionsApi() builds an all-empty instance.
 */
package valvovia

import ru.obverix.core.network.api.models.common.playback.PlayBackEpisodeApi
import ru.obverix.core.network.api.models.common.playback.PlayBackVideoApi
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi
import ru.obverix.core.network.api.models.common.playback.StreamsApi

import kotlinx.serialization.Serializable


@Serializable
data class PlayBackOptionsApi(
    val episode: PlayBackEpisodeApi = PlayBackEpisodeApi.EMPTY,
    val video: PlayBackVideoApi = PlayBackVideoApi.EMPTY,
    val liveBroadcast: PlayBackVideoApi = PlayBackVideoApi.EMPTY,
    val trailer: PlayBackTrailerApi = PlayBackTrailerApi.DEFAULT,
    val download: PlayBackDownloadApi = PlayBackDownloadApi.EMPTY,
    val streams: StreamsApi = StreamsApi.EMPTY,
    val drm: PlaybackDrmApi = PlaybackDrmApi()
) {
    /**
     * PlayBackOptionsApi.serializer() is reached through this companion, and it also gives
     * companion extensions a place to attach.
     */
    public companion object
}

package valvovia

import ru.obverix.core.network.api.models.common.playback.StreamsApi

import com.belroro.repositories.models.PlayBackDownload
import kotlinx.serialization.Serializable


/**
 * Every part has an EMPTY or DEFAULT fallback, so a payload may omit any of them.
 */
@Serializable
data class PlayBackOptionsApi(
    val episode: PlayBackEpisode2 = PlayBackEpisode2.EMPTY,
    val video: PlayBackVideoApi = PlayBackVideoApi.EMPTY,
    val liveBroadcast: PlayBackVideoApi = PlayBackVideoApi.EMPTY,
    val trailer: PlayBackTrailerApi = PlayBackTrailerApi.DEFAULT,
    val download: PlayBackDownload = PlayBackDownload.EMPTY,
    val streams: StreamsApi = StreamsApi.EMPTY,
    val drm: PlaybackDrm = PlaybackDrm.DEFAULT
) {
    public companion object
}

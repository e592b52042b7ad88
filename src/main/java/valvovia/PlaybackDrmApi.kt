package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi.DrmDataApi

@Serializable
data class PlaybackDrmApi(
    val widevine: DrmDataApi = DrmDataApi.EMPTY
) {
    companion object {
        /**
         * Built from defaults only, so widevine is DrmDataApi.EMPTY.
         */
        @JvmField
        val DEFAULT = PlaybackDrmApi()
    }
}

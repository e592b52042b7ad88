/*
 * Serializable playback history entry in which every field has a default, so JSON that omits a key
 * still decodes. The date goes through DateSerializer, and the companion builds one default
 * instance when it initializes.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.experience.HistoryRawApi

@Serializable
data class HistoryApi (
    @Serializable(with = DateSerializer::class)
    val date: DateApi = DateApi.EMPTY,
    val position: Double = 0.0,
    val duration: Double = 0.0,
    val parent: ParentApi = ParentApi.EMPTY,
    val episode: EpisodeApi = EpisodeApi(),
    val season: HistoryRawApi.SeasonApi = HistoryRawApi.SeasonApi.EMPTY,
    val progressPercent: Double = 0.0,
    val playbackUrl: String = "",
    val thumbnailUrl: String = ""
) {
    companion object {
        /**
         * Builds a HistoryApi from all the defaults and discards it, so every default value is
         * evaluated once when the companion object initializes.
         */
        init {
            HistoryApi()
        }
    }
}

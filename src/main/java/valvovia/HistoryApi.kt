package valvovia

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an instance needs no arguments. Keys missing from decoded JSON
 * take these values.
 */
@Serializable
data class HistoryApi (
    val date: DateApi = DefaultDate,
    val position: Double = 0.0,
    val duration: Double = 0.0,
    val parent: ParentApi = ParentApi.DEFAULT,
    val episode: EpisodeApi = EpisodeApi.DEFAULT,
    val season: SeasonApi2 = SeasonApi2.EMPTY,
    val progressPercent: Double = 0.0,
    val playbackUrl: String = "",
    val thumbnailUrl: String = ""
) {
    companion object {
        init {
            // Builds one default instance and discards it, evaluating every default when the
            // companion initializes.
            HistoryApi()
        }
    }
}

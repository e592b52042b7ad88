/*
 * Describes one watch-history entry received over the network, with nested parent, episode and
 * season records; every property has a default, so kotlinx.serialization fills any key missing
 * from the payload with zero, an empty string or the matching EMPTY instance.
 */
package ru.obverix.core.network.api.models.experience

import kotlinx.serialization.Serializable
import valvovia.DateApi
import valvovia.DateSerializer
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class HistoryRawApi(
    @Serializable(with = DateSerializer::class)
    val date: DateApi = DateApi.EMPTY,
    val position: Double = 0.0,
    val duration: Double = 0.0,
    val parent: ParentApi = ParentApi.EMPTY,
    val episode: EpisodeApi = EpisodeApi.EMPTY,
    val season: SeasonApi = SeasonApi.EMPTY,
    val progressPercent: Double = 0.0,
    val playbackUrl: String = "",
    val thumbnailUrl: String = ""
) {
    companion object {
        private val EMPTY = HistoryRawApi()
    }

    /**
     * Identifies the item the entry belongs to; contentType falls back to VideoTypeApi.Unknown
     * when the key is absent.
     */
    @Serializable
    data class ParentApi(
        val id: Long = 0L,
        val title: String = "",
        val contentType: VideoTypeApi = VideoTypeApi.Unknown
    ) {
        companion object {
            val EMPTY = ParentApi()
        }
    }

    @Serializable
    data class EpisodeApi(
        val id: Long = 0L,
        val number: Int = 0
    ) {
        companion object {
            val EMPTY = EpisodeApi()
        }
    }

    /**
     * Unlike the Long ids of the parent and episode, the season id is an Int.
     */
    @Serializable
    data class SeasonApi(
        val id: Int = 0,
        val number: Int = 0
    ) {
        companion object {
            val EMPTY = SeasonApi()
        }
    }
}

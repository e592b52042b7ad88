/*
 * Holds one episode's playback data for kotlinx.serialization. Every property has a default, so a
 * payload missing a key still decodes, and nested objects fall back to their EMPTY instances.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.SeasonApi

/**
 * A missing ageRestrictions decodes as 18, not 0.
 */
@Serializable
data class PlayBackEpisodeApi(
    val id: Long = 0,
    val number: Int = 0,
    val title: String = "",
    val nextEpisode: String = "",
    val content: PlaybackContentApi = PlaybackContentApi.EMPTY,
    val season: SeasonApi = SeasonApi.EMPTY,
    val position: Long = 0,
    val openingCreditsOffset: String = "",
    val storyStartOffset: String = "",
    val storyEndOffset: String = "",
    val duration: Double = 0.0,
    val free: Boolean = false,
    val rusSubtitles: Boolean = false,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val ageRestrictions: Int = 18,
    @SerialName("rightsholder")
    val rightsHolder: RightsHolderApi = RightsHolderApi.EMPTY
) {
    companion object {
        /**
         * Built only from defaults, so it equals what an empty JSON object decodes to.
         */
        val EMPTY = PlayBackEpisodeApi()
    }

    /**
     * Read from the "rightsholder" key through the outer property's SerialName.
     */
    @Serializable
    data class RightsHolderApi(
        val id: Long = 0,
        val title: String = ""
    ) {
        companion object {
            val EMPTY = RightsHolderApi()
        }
    }
}

/*
 * Describes an episode decoded with kotlinx.serialization, plus a nested type for the content it
 * belongs to. Every field has a default, so JSON missing a key still decodes, and the EMPTY
 * instances stand in for absent objects.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

@Serializable
data class EpisodeApi(
    val id: Long = 0,
    val title: String = "",
    val season: SeasonApi = SeasonApi.EMPTY,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val number: Long = 0,
    val originalTitle: String = "",
    val description: String = "",
    val shortDescription: String = "",
    val playbackUrl: String = "",
    val videoPublished: Boolean = false,
    val duration: Double = 0.0,
    val free: Boolean = false,
    val state: EpisodeStateApi = EpisodeStateApi.EMPTY,
    val publishDate: String = "",
    val isFromCache: Boolean = false,
    val content: EpisodeParentContentApi = EpisodeParentContentApi.EMPTY
) {

    /**
     * When the type key is absent, type falls back to VideoTypeApi.Unknown.
     */
    @Serializable
    data class EpisodeParentContentApi(
        val id: Long = 0,
        val title: String = "",
        val url: String = "",
        val webUrl: String = "",
        val type: VideoTypeApi = VideoTypeApi.Unknown
    ) {

        companion object {
            val EMPTY = EpisodeParentContentApi()
        }
    }

    companion object {
        /**
         * Data class equality compares fields, so EMPTY equals any all-default instance.
         */
        val EMPTY = EpisodeApi()
    }
}

/*
 * Describes a season record decoded with kotlinx.serialization, holding its video assets and a
 * nested summary of its series. Every property has a default, so missing fields decode as zero,
 * empty text, EMPTY assets or series, and published true.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

@Serializable
data class SeasonApi(
    val id: Long = 0L,
    val title: String = "",
    val originalTitle: String = "",
    val seasonNumber: Int = 0,
    val number: Int = 0,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val episodeCount: Int = 0,
    val series: SeriesApi = SeriesApi.EMPTY,
    val published: Boolean = true
) {

    @Serializable
    data class SeriesApi(
        val id: Long = 0L,
        val title: String = "",
        val productPoster: String = "",
        val assets: VideoAssetsApi = VideoAssetsApi.EMPTY
    ) {

        companion object {

            val EMPTY = SeriesApi()
        }
    }

    companion object {

        @JvmField
        val EMPTY = SeasonApi()
    }
}

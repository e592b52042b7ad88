/*
 * Holds one showcase line item decoded from JSON with kotlinx serialization, carrying the id and
 * type required by ShowcaseLineItemApi plus title, assets, links, timing and episode and season
 * numbers.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Every field has a default, so a missing JSON key decodes to it, such as age 18 or Unknown type;
 * the three snake_case keys are mapped explicitly.
 */
@Serializable
data class ShowcaseLineItemEpisodeApi(
    override val id: Long = 0,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Long = 0,
    @SerialName("duration_ms")
    val durationMs: Double = 0.0,
    val videoPublished: Boolean = false,
    @SerialName("episode_number")
    val episodeNumber: Int = 0,
    @SerialName("season_number")
    val seasonNumber: Int = 0
) : ShowcaseLineItemApi {

    companion object {
        /**
         * A shared instance built entirely from those defaults.
         */
        val EMPTY = ShowcaseLineItemEpisodeApi()
    }

}

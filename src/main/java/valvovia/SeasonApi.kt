/*
 * Describes a season for kotlinx serialization. Every property has a default, so missing keys
 * become 0, empty strings, EMPTY objects or published true, and EMPTY is the all-default instance.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable

@Serializable
internal data class SeasonApi(
    val id: Long = 0,
    val title: String = "",
    val originalTitle: String = "",
    val seasonNumber: Int = 0,
    val number: Int = 0,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val episodeCount: Int = 0,
    val series: SeriesItem = SeriesItem.EMPTY,
    val published: Boolean = true
) {
    companion object {
        val EMPTY: SeasonApi = SeasonApi()
    }
}

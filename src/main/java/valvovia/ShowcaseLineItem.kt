/*
 * Serializable showcase line item carrying assets, URLs, playback progress and content, with a
 * default for every field when the input lacks it; ageRestrictions falls back to 18 and
 * videoPublished to true rather than zero or false. The companion's init constructs one default
 * instance and discards it.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemAmediaTvApi.Content

@Serializable
data class ShowcaseLineItemAmediaTvApi(
    val id: Long = 0,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val asset: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val position: Double = 0.0,
    val progressPercent: Double = 0.0,
    val thumbnailUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Double = 0.0,
    val videoPublished: Boolean = true,
    val smallLogo: String = "",
    val noTrimLogo: String = "",
    val slug: String = "",
    val content: Content = Content.EMPTY,
) : ShowcaseLineItemApi2 {
    companion object {
        init {
            // Builds a default instance when the class is loaded.
            ShowcaseLineItemAmediaTvApi()
        }
    }
}

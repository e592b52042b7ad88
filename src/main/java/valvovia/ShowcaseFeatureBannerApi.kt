/*
 * Serializable showcase feature banner model in which every property has a default. When JSON keys
 * are absent, kotlinx.serialization fills them with zero, empty strings, false, or the Unknown and
 * Standard enum values. Nested link and assets fields fall back to their own EMPTY instances.
 * Those nested types come from a same-named class in the network models package, not from this
 * class.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.showcase.feature.BannerTypeApi
import ru.obverix.core.network.api.models.showcase.feature.ShowcaseFeatureBannerApi.AssetsApi
import ru.obverix.core.network.api.models.showcase.feature.ShowcaseFeatureBannerApi.LinkApi

@Serializable
data class ShowcaseFeatureBannerApi(
    val id: Long = 0,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: LinkApi = LinkApi.EMPTY,
    val assets: AssetsApi = AssetsApi.EMPTY,
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val description: String = "",
    val seasonDescription: String = "",
    val bannerType: BannerTypeApi = BannerTypeApi.Standard,
    val contentId: Long = 0,
    val hasButton: Boolean = false,
    val buttonText: String = "",
) {
    companion object{
        /**
         * The all-default instance; as a data class, any decoded banner with only default values
         * equals it.
         */
        val EMPTY = ShowcaseFeatureBannerApi()
    }
}

package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseFeatureBannerApi(
    val id: Long = 0,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: BannerLink = BannerLink.DEFAULT,
    val assets: BannerAssets = BannerAssets.DEFAULT,
    val type: ContentType = ContentType.Unknown,
    val title: String = "",
    val description: String = "",
    val seasonDescription: String = "",
    val bannerType: BannerType = BannerType.Standard,
    val contentId: Long = 0,
    val hasButton: Boolean = false,
    val buttonText: String = "",
) {
    companion object{
        /**
         * Equals any instance decoded from an empty JSON object, since every property has a
         * default.
         */
        val EMPTY = ShowcaseFeatureBannerApi()
    }
}

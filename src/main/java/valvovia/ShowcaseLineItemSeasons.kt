package valvovia

/**
 * All properties have defaults; ageRestrictions falls back to 18 rather than 0.
 */
@qzc
data class ShowcaseLineItemSeasonsApi(
    val id: Long = 0L,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val assets: AssetsApi = AssetsApi.Default,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.Default,
    val videoPublished: Boolean = false,
    val seasonNumber: Int = 0
) : ShowcaseLineItemApi2

package valvovia

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to these values instead of
 * failing.
 */
@Serializable
data class ShowcaseLineItemBroadcastCategoryApi(
    val id: Long = 0,
    val type: ContentType = ContentType.Unknown,
    val title: String = "",
    val contentType: ContentKind = ContentKind.Unknown,
    val assets: AssetsApi = AssetsApi.EMPTY,
    val webUrl: String = "",
    val backgroundColor: String = "#00000000",
    val slug: String = "",
) : ShowcaseLineItem

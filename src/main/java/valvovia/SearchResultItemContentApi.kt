/*
 * Describes one content search hit as a @Serializable record that is returned as a
 * SearchResultItem.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable


/**
 * Every property has a default, so fields absent from input decode to zero, empty strings, EMPTY
 * objects, ContentType4.Unknown, BadgeApi.DEFAULT and an ageRestrictions of 18.
 */
@Serializable
data class SearchResultItemContentApi(
    val id: Long = 0,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Long = 0,
    val durationMs: Long = 0,
    val videoPublished: Boolean = false,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY,
    val badge: BadgeApi = BadgeApi.DEFAULT,
) : SearchResultItem {

}

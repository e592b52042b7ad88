@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

/**
 * @param type Content type
 * @param assets Assets
 * @param url Url
 * @param webUrl Web url
 * @param playbackUrl Playback url
 * @param duration Duration
 * @param durationMs Duration in ms
 * @param videoPublished Is video published
 * @param ageRestrictions Age restrictions
 * @param liveBroadcast Broadcast data
 * @param layeredAssets Layered assets data
 * @param badge Badge
 */
@Serializable
data class ShowcaseLineItemEditorsApi(
    val id: Long = 0L,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Long = 0L,
    val durationMs: Long = 0L,
    val videoPublished: Boolean = false,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY,
    val badge: BadgeApi = BadgeApi.DEFAULT
) : ShowcaseLineItemApi2

/*
 * Serializable recommendation model in which every field has a default, so absent keys decode to
 * zero, empty strings or EMPTY, DEFAULT or Unknown values; ageRestrictions falls back to 18.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationApi(
    val id: Long = 0L,
    val title: String = "",
    val type: ContentType4 = ContentType4.Unknown,
    val url: String = "",
    val webUrl: String = "",
    val assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi = ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY,
    val ageRestrictions: Int = 18,
    val liveBroadcast: ru.obverix.core.network.api.models.common.LiveBroadCastApi = ru.obverix.core.network.api.models.common.LiveBroadCastApi.EMPTY,
    val badge: BadgeApi = BadgeApi.DEFAULT,
)

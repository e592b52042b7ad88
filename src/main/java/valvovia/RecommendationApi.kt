package valvovia

import kotlinx.serialization.Serializable

/**
 * ageRestrictions defaults to 18 when the key is absent, not 0.
 */
@Serializable
data class RecommendationApi(
    val id: Long = 0L,
    val title: String = "",
    val type: ContentType4 = ContentType4.Unknown,
    val url: String = "",
    val webUrl: String = "",
    val assets: AssetList = AssetList.DEFAULT,
    val ageRestrictions: Int = 18,
    val liveBroadcast: LiveBroadcast2 = LiveBroadcast2.DEFAULT,
    val badge: BadgeApi = BadgeApi.DEFAULT,
)

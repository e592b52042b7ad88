/*
 * Holds one recommended video as decoded from network JSON, grouping its type, links, assets, age
 * limit, live broadcast and badge.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * All properties have defaults, so missing keys still decode; absent age restrictions become 18,
 * and nested objects fall back to their EMPTY values.
 */
@Serializable
data class RecommendationApi(
    val id: Long = 0,
    val title: String = "",
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val url: String = "",
    val webUrl: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val ageRestrictions: Int = 18,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY,
    val badge: BadgeApi = BadgeApi.EMPTY,
)

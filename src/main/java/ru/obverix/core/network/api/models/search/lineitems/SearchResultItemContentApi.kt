/*
 * Describes one content entry of a search result for kotlinx.serialization; every field has a
 * default, so missing keys decode to zero, empty strings, Unknown or the nested EMPTY values.
 */
package ru.obverix.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Only durationMs is renamed, read from the duration_ms key; a missing age restriction becomes 18,
 * not zero.
 */
@Serializable
data class SearchResultItemContentApi(
    override val id: Long = 0L,
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Long = 0L,
    @SerialName("duration_ms") val durationMs: Long = 0L,
    val videoPublished: Boolean = false,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY,
    val badge: BadgeApi = BadgeApi.EMPTY,
) : SearchResultItemApi {
    companion object {
        /**
         * Shared instance built wholly from defaults, so its id is 0L.
         */
        val EMPTY = SearchResultItemContentApi()
    }
}

/*
 * Describes one content item in a showcase collection as decoded by kotlinx.serialization; each
 * property has a default, so a payload that omits a field still decodes and takes that default.
 */
package ru.obverix.core.network.api.models.showcase.collection

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * A missing ageRestrictions decodes as 18, and missing nested objects take their EMPTY instances.
 */
@Serializable
data class CollectionContentItemApi(
    val id: Long = 0L,
    val title: String = "",
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val ageRestrictions: Int = 18,
    val badge: BadgeApi = BadgeApi.EMPTY,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY
) {
    companion object {
        /**
         * Built entirely from the constructor defaults, e.g. id 0 and an empty title.
         */
        private val EMPTY = CollectionContentItemApi()
    }
}

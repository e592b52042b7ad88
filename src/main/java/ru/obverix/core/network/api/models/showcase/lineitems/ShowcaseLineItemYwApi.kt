/*
 * Holds one video showcase line item decoded with kotlinx.serialization; it supplies id and type
 * to ShowcaseLineItemApi.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Fields absent from the input keep their defaults, so a missing ageRestrictions becomes 18.
 */
@Serializable
data class ShowcaseLineItemYwApi(
    override val id: Long = 0,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val ageRestrictions: Int = 18,
    val badge: BadgeApi = BadgeApi.EMPTY
) : ShowcaseLineItemApi {

    companion object {
        /**
         * Built from all defaults and private to this class.
         */
        private val EMPTY = ShowcaseLineItemYwApi()
    }
}

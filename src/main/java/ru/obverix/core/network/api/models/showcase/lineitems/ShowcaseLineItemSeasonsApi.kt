/*
 * Describes one season entry of a showcase line, decoded with kotlinx.serialization; every
 * property has a default, so missing keys fall back instead of failing, and id and type satisfy
 * ShowcaseLineItemApi.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Numeric defaults are zero except ageRestrictions, which falls back to 18.
 */
@Serializable
data class ShowcaseLineItemSeasonsApi(
    override val id: Long = 0,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,

    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,

    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",

    val ageRestrictions: Int = 18,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,

    val videoPublished: Boolean = false,
    @SerialName("season_number")
    val seasonNumber: Int = 0,
) : ShowcaseLineItemApi {
    companion object {
        /**
         * Built only from defaults, so by data class equality it equals any item decoded with
         * every key absent.
         */
        val EMPTY = ShowcaseLineItemSeasonsApi()
    }
}

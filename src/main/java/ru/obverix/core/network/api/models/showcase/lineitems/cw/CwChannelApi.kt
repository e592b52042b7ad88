/*
 * Serializable CwItemApi item that carries a channel; every property has a default, so decoding
 * succeeds when JSON keys are missing.
 */
package ru.obverix.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

@Serializable
internal data class CwChannelApi(
    override val type: CwItemTypeApi = CwItemTypeApi.Channel,
    override val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    override val thumbnailUrl: String = "",
    val channel: CwItemApi.ChannelApi = CwItemApi.ChannelApi.EMPTY
) : CwItemApi {
    companion object {
        /**
         * Shared all-defaults instance: type Channel, with empty assets, thumbnail and channel.
         */
        val EMPTY = CwChannelApi()
    }
}

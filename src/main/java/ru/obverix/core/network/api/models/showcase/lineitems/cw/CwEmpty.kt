/*
 * Payload-less CwItemApi item typed Unknown by default; all three properties are defaulted, so it
 * decodes from an empty object.
 */
package ru.obverix.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

@Serializable
internal data class CwEmpty(
    override val type: CwItemTypeApi = CwItemTypeApi.Unknown,
    override val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    override val thumbnailUrl: String = ""
) : CwItemApi

/*
 * Serializable CwItemApi of the Vod type that holds assets, a thumbnail and its parent, season and
 * episode, each with an EMPTY default.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi

/**
 * Because every property has a default, decoding still succeeds when any key is missing.
 */
@Serializable
data class CwVodApi(
    override val type: CwItemTypeApi = CwItemTypeApi.Vod,
    override val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    override val thumbnailUrl: String = "",
    val parent: CwItemApi.ParentApi = CwItemApi.ParentApi.EMPTY,
    val season: CwItemApi.SeasonApi = CwItemApi.SeasonApi.EMPTY,
    val episode: CwItemApi.EpisodeApi = CwItemApi.EpisodeApi.EMPTY
) : CwItemApi

package ru.obverix.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

/** A film or episode to continue watching: the title it belongs to, and its season and episode. */
@Serializable
internal data class CwVodApi(
    override val type: CwItemTypeApi = CwItemTypeApi.Vod,
    override val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    override val thumbnailUrl: String = "",
    val parent: CwItemApi.ParentApi = CwItemApi.ParentApi.EMPTY,
    val season: CwItemApi.SeasonApi = CwItemApi.SeasonApi.EMPTY,
    val episode: CwItemApi.EpisodeApi = CwItemApi.EpisodeApi.EMPTY,
) : CwItemApi {
    companion object {
        val EMPTY = CwVodApi()
    }
}

package valvovia

import kotlinx.serialization.Serializable

/**
 * type defaults to Vod and every nested part to EMPTY.
 */
@Serializable
data class CwVodApi(
    val type: CwItemType = CwItemType.Vod,
    val assets: AssetsApi = AssetsApi.EMPTY,
    val thumbnailUrl: String = "",
    val parent: CwParentApi = CwParentApi.EMPTY,
    val season: CwSeasonApi = CwSeasonApi.EMPTY,
    val episode: CwEpisodeApi = CwEpisodeApi.EMPTY
) : CwItemApi

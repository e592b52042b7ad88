/*
 * Serializable shape of a kids banner showcase line: ids, line type, text fields, links, video
 * assets and props, each with a default.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * lineIndex defaults to -1, not 0, so a missing index differs from the first position.
 */
@Serializable
data class ShowcaseLineKidsBannerApi(
    val id: Long = 0,
    val collectionId: Long = 0,
    val type: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY,
)

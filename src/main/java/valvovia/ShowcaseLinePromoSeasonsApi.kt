/*
 * Serializable shape of a promo seasons showcase line: ids, type, text and links, a list of line
 * items with a count, attached content and two kinds of assets.
 */
package valvovia

import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * An absent items key gives an empty list, but an explicit null stays null. countItems is decoded
 * on its own and is not derived from items.
 */
@Serializable
data class ShowcaseLinePromoSeasonsApi(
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

    val items: List<ShowcaseLineItemApi>? = emptyList(),
    val countItems: Int = 0,

    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
)

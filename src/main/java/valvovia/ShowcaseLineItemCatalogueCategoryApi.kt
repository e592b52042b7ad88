package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys absent from the input decode to these values.
 */
@Serializable
public data class ShowcaseLineItemCatalogueCategoryApi(
    val id: Long = 0,
    val type: LineItemTypeApi = LineItemTypeApi.Unknown,
    val title: String = "",
    val contentType: String = "",
    val assets: LineItemAssetsApi = LineItemAssetsApi.EMPTY,
    val webUrl: String = "",
    val slug: String = "",
) : ShowcaseLineItemApi

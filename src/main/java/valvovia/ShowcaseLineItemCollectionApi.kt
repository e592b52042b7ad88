package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class ShowcaseLineItemCollectionApi(
    val id: Long = 0,
    @Transient
    val type: ShowcaseLineItemType = ShowcaseLineItemType.Unknown,
    val collectionType: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: ShowcaseAssets = ShowcaseAssets.DEFAULT,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366",
) : ShowcaseLineItemApi {

    companion object
}

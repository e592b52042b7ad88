/*
 * Serializable model of a collection entry inside a showcase line, usable as ShowcaseLineItemApi2.
 * Every field has a default, and both colours fall back to "#5D6366". The type field is Transient,
 * so it is never read or written and is always ContentType4.Unknown after decoding.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi.AssetsApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class ShowcaseLineItemCollectionApi(
    val id: Long = 0,
    @Transient
    val type: ContentType4 = ContentType4.Unknown,
    val collectionType: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366",
) : ShowcaseLineItemApi2 {

    companion object
}

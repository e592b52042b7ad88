/*
 * Serializable model of one showcase line, holding its ids, type, texts, links and items. Every
 * field has a default, so absent keys still decode, and lineIndex falls back to -1 while
 * countItems falls back to 0.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class ShowcaseLineGovTvApi(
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
    val items: List<ShowcaseLineItemApi> = listOf(),
    val countItems: Int = 0,
    val partnerLogo: String = "",
)

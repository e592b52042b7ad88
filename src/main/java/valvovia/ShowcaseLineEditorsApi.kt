/*
 * Describes an editors showcase line as a kotlinx-serializable model whose fields all have
 * defaults, so keys missing from the input decode to empty values.
 */
package valvovia

import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * When absent, lineIndex falls back to -1 and type to LineTypeApi.Editors.
 */
@kotlinx.serialization.Serializable
data class ShowcaseLineEditorsApi(
    val id: Long = 0,
    val collectionId: Long = 0,
    val type: LineTypeApi = LineTypeApi.Editors,
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
)

/*
 * A serializable network model of a showcase line category. Every field has a default, so any key
 * missing from the JSON falls back to zero, an empty value, LineTypeApi.Unknown, or -1 for
 * lineIndex.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class ShowcaseLineCategoryApi(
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
    val items: List<Long> = emptyList(),
    val countItems: Int = 0,
)

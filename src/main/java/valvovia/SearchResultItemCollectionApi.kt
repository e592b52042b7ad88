/*
 * Serializable collection search result in which every field has a default. Missing JSON keys
 * decode to 0, LineTypeApi.Unknown or empty strings, and both colour fields default to the same
 * hex string.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
data class SearchResultItemCollectionApi(
    val id: Long = 0L,
    val collectionType: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: CollectionAssets = CollectionAssets.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366",
) : SearchResultItem

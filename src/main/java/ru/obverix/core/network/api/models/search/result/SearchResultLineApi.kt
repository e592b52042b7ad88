/*
 * Models one search result row: a type tag plus a slice of items.
 */
package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemApi

@Serializable(with = SearchResultLineApiSerializer::class)
interface SearchResultLineApi {
    val type: SearchResultLineTypeApi

    /**
     * The out variance lets each implementation narrow the item type.
     */
    val content: SliceApi<out SearchResultItemApi>

    companion object
}

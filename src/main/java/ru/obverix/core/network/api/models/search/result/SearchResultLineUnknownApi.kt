/*
 * Serializable search result line whose content defaults to a no-argument SliceApi and whose type
 * is fixed to Unknown.
 */
package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemApi

@Serializable
data class SearchResultLineUnknownApi(
    override val content: SliceApi<SearchResultItemApi> = SliceApi()
) : SearchResultLineApi {
    /**
     * With no backing field, type is left out of serialization and always returns Unknown.
     */
    override val type: SearchResultLineTypeApi
        get() = SearchResultLineTypeApi.Unknown
}

/*
 * Carries a row of collection results; its type is computed as Collections and is not part of the
 * serialized form.
 */
package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemCollectionApi

/**
 * Uses the same string as the serial name of SearchResultLineTypeApi.Collections.
 */
@Serializable
@SerialName("collections")
data class SearchResultLineCollectionsApi(
    override val content: SliceApi<SearchResultItemCollectionApi>,
) : SearchResultLineApi {
    override val type: SearchResultLineTypeApi
        get() = SearchResultLineTypeApi.Collections
}

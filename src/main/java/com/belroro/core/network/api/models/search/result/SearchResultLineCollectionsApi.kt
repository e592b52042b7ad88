/*
 * Collection result line that holds concrete SearchResultItemCollectionApi items rather than the
 * sealed base, plus an Int totalItems; items must be present.
 */
package com.belroro.core.network.api.models.search.result

import com.belroro.core.network.api.models.search.lineitems.SearchResultItemCollectionApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultLineCollectionsApi(
    @SerialName("items")val items: List<SearchResultItemCollectionApi>,
    @SerialName("totalItems")val totalItems: Int
)

/*
 * Content result line made of a required list of SearchResultItemContentApi and a totalItems
 * count, decoded directly as concrete types.
 */
package com.belroro.core.network.api.models.search.result

import com.belroro.core.network.api.models.search.lineitems.SearchResultItemContentApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultLineContentsApi(
    @SerialName("items")val items: List<SearchResultItemContentApi>,
    @SerialName("totalItems")val totalItems: Int
)

/*
 * Channel result line with a required items list and an Int totalItems; unlike
 * SearchResultLineUnknownApi, it does not extend SearchResultLineApi.
 */
package com.belroro.core.network.api.models.search.result

import com.belroro.core.network.api.models.search.lineitems.SearchResultItemChannelApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultLineChannelsApi(
    @SerialName("items")val items: List<SearchResultItemChannelApi>,
    @SerialName("totalItems")val totalItems: Int
)

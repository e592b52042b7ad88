/*
 * Result line that extends SearchResultLineApi and carries index, ordering and hasMore fields
 * together with a polymorphic type value.
 */
package com.belroro.core.network.api.models.search.result

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All seven fields are required; type decodes through the sealed SearchResultLineTypeApi, and
 * subtype fills the base's abstract property.
 */
@Keep
@Serializable
data class SearchResultLineUnknownApi(
    @SerialName("endIndex")val endIndex: Int,
    @SerialName("hasMore")val hasMore: Boolean,
    @SerialName("lineId")val lineId: String,
    @SerialName("order")val order: Int,
    @SerialName("startIndex")val startIndex: Int,
    @SerialName("type")val type: SearchResultLineTypeApi,
    @SerialName("subtype")override val subtype: String,
) : SearchResultLineApi()

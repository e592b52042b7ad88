/*
 * Immutable search result line holding paging flags and its items; every field has a default, so
 * EMPTY equals a no-argument instance.
 */
package com.belroro.compose.search

import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData

data class SearchResultLineModel(
    val id: Long = 0,
    val title: String = "",
    val type: LineType = LineType.UNKNOWN,
    val endReached: Boolean = false,
    val isLoading: Boolean = false,
    val items: List<SearchShowcaseLineItemData> = emptyList(),
) {
    companion object {
        val EMPTY = SearchResultLineModel()
    }
}

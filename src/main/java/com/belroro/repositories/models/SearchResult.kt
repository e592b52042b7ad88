/*
 * Pairs a search result type with a slice of items, defaulting to UNKNOWN.
 */
package com.belroro.repositories.models

import com.belroro.entity.ItemWithId

data class SearchResult(
    val type: SearchResultType = SearchResultType.UNKNOWN,
    val content: Slice<ItemWithId> = Slice(),
) {

    companion object {
        val EMPTY = SearchResult()
    }
}

package com.belroro.lists.search

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.GeneralVideoListItem

/**
 * Sealed markers for the search results adapter's row kinds. Only the genres line has a view type
 * constant, 1, which SearchResultAdapter uses alongside a literal 0.
 */
sealed class SearchResultBinding:
    ItemBindingData<GeneralVideoListItem, GeneralVideoListItem> {

    /***
     * see [GeneralVideoListItem]
     */
    object SearchResultCommonLineHolder : SearchResultBinding()

    /***
     * see [GeneralLines.Line]
     */
    object SearchResultGenresLineHolder: SearchResultBinding() {
        const val viewType = 1
    }

    companion object
}

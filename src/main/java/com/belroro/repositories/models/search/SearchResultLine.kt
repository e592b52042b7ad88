/*
 * Shared shape of a search result row: a row type and its line items.
 */
package com.belroro.repositories.models.search

import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData

interface SearchResultLine {
    val type: SearchResultLineType
    /**
     * The out projection lets each implementation override content with a slice of its own item
     * subtype.
     */
    val content: Slice<out SearchShowcaseLineItemData>
}

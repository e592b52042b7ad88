/*
 * Holds one search result row whose content is a slice of SearchShowcaseLineItemCollection items.
 */
package com.belroro.repositories.models.search

import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemCollection

/**
 * The type comes from the caller and is not forced to COLLECTIONS.
 */
internal data class SearchCollectionsContent(
    override val type: SearchResultLineType,
    override val content: Slice<SearchShowcaseLineItemCollection>
) : SearchResultLine

/*
 * Fallback search row for kinds without a typed model.
 */
package com.belroro.repositories.models.search

import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData

/**
 * Both defaults let SearchUnknownContent() build with no arguments: the type is UNKNOWN and the
 * slice is an empty Slice().
 */
internal data class SearchUnknownContent(
    override val type: SearchResultLineType = SearchResultLineType.UNKNOWN,
    override val content: Slice<SearchShowcaseLineItemData> = Slice()
) : SearchResultLine

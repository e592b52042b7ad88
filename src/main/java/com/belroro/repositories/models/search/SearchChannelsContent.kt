/*
 * Holds one search result row whose content is a slice of SearchShowcaseLineItemTv items.
 */
package com.belroro.repositories.models.search

import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemTv

/**
 * The caller supplies the type, so it is not pinned to TV_CHANNELS.
 */
internal data class SearchChannelsContent(
    override val type: SearchResultLineType,
    override val content: Slice<SearchShowcaseLineItemTv>
) : SearchResultLine

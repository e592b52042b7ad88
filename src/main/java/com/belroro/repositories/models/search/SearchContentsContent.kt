/*
 * Holds one search result row whose content is a slice of SearchShowcaseLineItemEditors items.
 */
package com.belroro.repositories.models.search

import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemEditors

/**
 * The caller passes the type, which is not forced to CONTENTS.
 */
internal data class SearchContentsContent(
    override val type: SearchResultLineType,
    override val content: Slice<SearchShowcaseLineItemEditors>
) : SearchResultLine

package com.belroro.repositories.search

import com.belroro.repositories.Result
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.SearchResultLine
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface SearchRepository {

    suspend fun searchByQuery(searchData: String): Result<List<SearchResultLine>?>

    suspend fun getSearchPreset(): Result<List<ShowcaseLine>?>

    /**
     * Asks for page [page] of [linesPerPage] items of one searchable line. Only EDITORS (contents),
     * PARTNER (channels) and COLLECTION yield results.
     */
    suspend fun searchByLineType(
        query: String,
        linesPerPage: Int,
        page: Int,
        type: LineType
    ): Result<List<SearchShowcaseLineItemData>>

}

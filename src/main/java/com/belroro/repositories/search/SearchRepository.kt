package com.belroro.repositories.search

import com.belroro.repositories.Result
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.SearchResultLine
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

interface SearchRepository {

    suspend fun searchByQuery(searchData: String): Result<List<SearchResultLine>?>

    suspend fun getSearchPreset(): Result<List<ShowcaseLine>?>

    /**
     * Page and size are passed through unchanged and may be null. Only CONTENT, TV_CHANNEL and
     * COLLECTION yield results.
     */
    suspend fun searchByLineType(
        searchData: String,
        page: Int?,
        size: Int?,
        searchType: LineType
    ): Result<Slice<SearchResultLine?>?>

}

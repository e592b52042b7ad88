/*
 * Declares the search endpoints under cms/v2/search. A combined search returns a plain list, and
 * three per-type searches page their results through limit and offset into a SliceApi. A preset
 * call returns a ShowcaseApi.
 */
package com.belroro.core.network.impl.internal.datasource.search

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import com.belroro.core.network.api.models.common.SliceApi
import valvovia.SearchResultItem
import valvovia.SearchResultItemChannel
import valvovia.SearchResultItemCollection
import valvovia.SearchResultItemContent
import valvovia.ShowcaseApi
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchDataSource {
    /**
     * This call takes no limit or offset and returns a plain list, unlike the per-type searches
     * below, which return a SliceApi.
     */
    @GET("cms/v2/search/")
    suspend fun searchByQuery(
        @Query("search") search: String,
    ): ApiResult<List<SearchResultItem>, DefaultApiError>

    /**
     * A null limit or offset is dropped from the query. For example, search "cat", limit 20 and
     * offset 40 give cms/v2/search/content/?search=cat&limit=20&offset=40.
     */
    @GET("cms/v2/search/content/")
    suspend fun searchByContent(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<SearchResultItemContent>, DefaultApiError>

    /**
     * This takes the same parameters as searchByContent, and only the path and the item type in
     * the slice differ.
     */
    @GET("cms/v2/search/collections/")
    suspend fun searchByCollection(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<SearchResultItemCollection>, DefaultApiError>

    /**
     * This is the channel variant of the same paged search.
     */
    @GET("cms/v2/search/channels/")
    suspend fun searchByTvChannel(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<SearchResultItemChannel>, DefaultApiError>

    /**
     * hideItems has no default here, so every caller must choose it.
     */
    @GET("cms/v2/search/preset/")
    suspend fun getSearchPreset(
        @Query("hide_items") hideItems: Boolean,
    ): ApiResult<ShowcaseApi, DefaultApiError>
}

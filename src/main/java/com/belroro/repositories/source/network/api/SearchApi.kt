/*
 * Runs searches: a mixed search that returns result lines, a preset showcase, and three paged
 * searches over collections, TV channels and content. The text goes in the search query parameter,
 * which Retrofit percent-encodes. A null limit or offset is left out of the query.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.SearchResultLine
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemCollection
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemEditors
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemTv
import com.belroro.repositories.models.showcases.ShowcasesData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("cms/v2/search/")
    suspend fun searchByQuery(@Query("search") search: String): Response<List<SearchResultLine>>

    /**
     * The Boolean is written into hide_items as true or false.
     */
    @GET("cms/v2/search/preset/")
    suspend fun getSearchPreset(@Query("hide_items") hideItems: Boolean): Response<ShowcasesData>

    /**
     * The collections, channels and content searches share one shape, the text plus limit and
     * offset, and differ only in path and Slice item type.
     */
    @GET("cms/v2/search/collections/")
    suspend fun searchByCollection(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Response<Slice<SearchShowcaseLineItemCollection>>

    @GET("cms/v2/search/channels/")
    suspend fun searchByTvChannel(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Response<Slice<SearchShowcaseLineItemTv>>

    @GET("cms/v2/search/content/")
    suspend fun searchByContent(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Response<Slice<SearchShowcaseLineItemEditors>>

}

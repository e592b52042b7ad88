/*
 * Exposes the search endpoints: a combined query returning result lines, three paged searches
 * limited to collections, content or TV channels, and a preset showcase. The paged searches return
 * a SliceApi of their own item type. A null limit or offset drops that query parameter.
 */
package ru.obverix.core.network.impl.internal.datasource.search

import valvovia.t30
import retrofit2.http.GET
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemChannelApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemCollectionApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemContentApi
import ru.obverix.core.network.api.models.search.result.SearchResultLineApi
import ru.obverix.core.network.api.models.showcase.ShowcaseApi

internal interface SearchApi {

    /**
     * This search has no paging: it returns a list with one SearchResultLineApi per line and takes
     * no limit or offset.
     */
    @GET("cms/v2/search/")
    suspend fun searchByQuery(
        @Query("search") search: String
    ): t30<out List<SearchResultLineApi>, DefaultApiError>

    @GET("cms/v2/search/collections/")
    suspend fun searchByCollection(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): t30<SliceApi<SearchResultItemCollectionApi>, DefaultApiError>

    @GET("cms/v2/search/content/")
    suspend fun searchByContent(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): t30<SliceApi<SearchResultItemContentApi>, DefaultApiError>

    @GET("cms/v2/search/channels/")
    suspend fun searchByTvChannel(
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): t30<SliceApi<SearchResultItemChannelApi>, DefaultApiError>

    /**
     * hide_items is always sent, as either true or false, because the parameter is a non-null
     * Boolean.
     */
    @GET("cms/v2/search/preset/")
    suspend fun getSearchPreset(
        @Query("hide_items") hideItems: Boolean
    ): t30<ShowcaseApi, DefaultApiError>
}

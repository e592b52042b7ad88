/*
 * Declares the showcase and collection endpoints under cms/showcases and cms/v2/showcases. Most
 * list calls page with nullable limit and offset into a SliceApi. One content path,
 * collections/{id}/content/, is declared three times, and each declaration decodes the same kind
 * of request into a different model. Showcases are looked up either as the current set or by slug.
 */
package com.belroro.core.network.impl.internal.datasource.showcases

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.showcase.collection.CollectionContentApi
import com.belroro.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.showcase.feature.ShowcaseFeatureBannerApi
import valvovia.ShowcaseApi
import valvovia.ShowcaseLineItem2
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi
import valvovia.ShowcaseLineItemFavouritesApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemTrailerApi
import ru.obverix.core.network.api.models.showcase.collection.VideoCollectionApi
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShowcasesDataSource {
    /**
     * A call with no arguments sends show_channels=true&hide_items=true&line_version=1.
     */
    @GET("cms/v2/showcases/current/")
    suspend fun getCurrentShowcases(
        @Query("show_channels") showChannels: Boolean = true,
        @Query("hide_items") hideItems: Boolean = true,
        @Query("line_version") lineVersion: Int = 1,
    ): ApiResult<ShowcaseApi, DefaultApiError>

    @GET("cms/v2/showcases/slug/{slug}/")
    suspend fun getShowcasesBySlug(
        @Path("slug") slug: String,
        @Query("hide_items") hideItems: Boolean = true,
    ): ApiResult<ShowcaseApi, DefaultApiError>

    /**
     * A null limit or offset is left out of the query.
     */
    @GET("cms/v2/showcases/favourites-collection/")
    suspend fun getFavouriteLineItems(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<ShowcaseLineItemFavouritesApi>, DefaultApiError>

    /**
     * This differs from getLineItems by its collections-content path and its
     * ShowcaseLineItemCollectionApi items.
     */
    @GET("cms/v2/showcases/collections/{id}/collections-content/")
    suspend fun getCollectionsLineItems(
        @Path("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<ShowcaseLineItemCollectionApi>, DefaultApiError>

    /**
     * show_channels is required here, with no default as in getCurrentShowcases, and items decode
     * as ShowcaseLineItem2.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getLineItems(
        @Path("id") collectionId: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("show_channels") showChannels: Boolean,
    ): ApiResult<SliceApi<ShowcaseLineItem2>, DefaultApiError>

    /**
     * This path has no v2 segment, and the reply is a plain list of banners, not a slice.
     */
    @GET("cms/showcases/featured/")
    suspend fun getGeneralBanner(): ApiResult<List<ShowcaseFeatureBannerApi>, DefaultApiError>

    /**
     * The slug fills the path. For example, slug "kids" gives
     * cms/v2/showcases/slug/kids/featured/.
     */
    @GET("cms/v2/showcases/slug/{slug}/featured/")
    suspend fun getFeatureBySlug(
        @Path("slug") slug: String,
    ): ApiResult<List<ShowcaseFeatureBannerApi>, DefaultApiError>

    /**
     * Each entry in params becomes an extra query pair after limit and offset. With the empty
     * default, the request matches getLineItems minus show_channels.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getTrailersPage(
        @Path("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @QueryMap params: Map<String, String> = emptyMap(),
    ): ApiResult<SliceApi<ShowcaseLineItemTrailerApi>, DefaultApiError>

    /**
     * This hits the same content path again but decodes the whole reply as CollectionContentApi
     * rather than a slice.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getCollectionContent(
        @Path("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<CollectionContentApi, DefaultApiError>


    /**
     * Both overloads named getCollection use the cms/showcases path with no v2. This one pages the
     * list, and the other fetches one collection by id.
     */
    @GET("cms/showcases/collections/")
    suspend fun getCollection(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<VideoCollectionApi>, DefaultApiError>

    @GET("cms/showcases/collections/{id}/")
    suspend fun getCollection(
        @Path("id") id: Long,
    ): ApiResult<VideoCollectionApi, DefaultApiError>
}

/*
 * Declares the Retrofit GET endpoints for showcases, collection content, favourites, featured
 * banners and video collections. Every method is a suspend function returning ApiResult with
 * DefaultApiError as the error type, which is the return shape the call adapter factory in this
 * module matches, so callers receive results or errors as values rather than exceptions. Several
 * methods share one content path and differ only in query parameters and the model the response is
 * parsed into.
 */
package ru.obverix.core.network.impl.internal.datasource.showcases

import valvovia.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.showcase.ShowcaseApi
import ru.obverix.core.network.api.models.showcase.collection.CollectionContentApi
import ru.obverix.core.network.api.models.showcase.collection.VideoCollectionApi
import ru.obverix.core.network.api.models.showcase.feature.ShowcaseFeatureBannerApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemTrailerApi

internal interface ShowcasesApi {

    /**
     * The slug fills the path segment, and hideItems is sent as the hide_items boolean query flag.
     */
    @GET("cms/v2/showcases/slug/{slug}/")
    suspend fun getShowcasesBySlug(
        @Path("slug") slug: String,
        @Query("hide_items") hideItems: Boolean
    ): ApiResult<ShowcaseApi, DefaultApiError>

    /**
     * This path is also used by getTrailersPage and getCollectionContent; here it is parsed as
     * generic line items with only the show_channels flag.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getLineItems(
        @Path("id") collectionId: Long,
        @Query("show_channels") showChannels: Boolean
    ): ApiResult<SliceApi<ShowcaseLineItemApi>, DefaultApiError>

    @GET("cms/v2/showcases/current/")
    suspend fun getCurrentShowcases(
        @Query("show_channels") showChannels: Boolean,
        @Query("hide_items") hideItems: Boolean,
        @Query("line_version") lineVersion: Int
    ): ApiResult<ShowcaseApi, DefaultApiError>

    /**
     * Retrofit omits a null limit or offset from the URL, and every entry in params is appended as
     * an extra query pair, so a caller can pass filters without new parameters here.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getTrailersPage(
        @Path("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @QueryMap params: Map<String, String>
    ): ApiResult<SliceApi<ShowcaseLineItemTrailerApi>, DefaultApiError>

    /**
     * Takes no id, so the server decides which favourites collection is returned; paging works
     * like the other limit and offset pairs.
     */
    @GET("cms/v2/showcases/favourites-collection/")
    suspend fun getFavouriteLineItems(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<SliceApi<ShowcaseLineItemFavouritesApi>, DefaultApiError>

    @GET("cms/v2/showcases/slug/{slug}/featured/")
    suspend fun getFeatureBySlug(
        @Path("slug") slug: String
    ): ApiResult<List<ShowcaseFeatureBannerApi>, DefaultApiError>

    /**
     * Uses the collections-content path rather than content, and parses each item as a nested
     * collection.
     */
    @GET("cms/v2/showcases/collections/{id}/collections-content/")
    suspend fun getCollectionsLineItems(
        @Path("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<SliceApi<ShowcaseLineItemCollectionApi>, DefaultApiError>

    /**
     * Same path as getLineItems, but the whole response is parsed as one CollectionContentApi
     * instead of a slice.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getCollectionContent(
        @Path("id") id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<CollectionContentApi, DefaultApiError>

    /**
     * This path and the two getCollection paths below have no v2 segment.
     */
    @GET("cms/showcases/featured/")
    suspend fun getGeneralBanner(
    ): ApiResult<List<ShowcaseFeatureBannerApi>, DefaultApiError>

    /**
     * Overloaded with the next method; Kotlin picks between them by arguments, limit and offset
     * for a page or an id for one collection.
     */
    @GET("cms/showcases/collections/")
    suspend fun getCollection(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<SliceApi<VideoCollectionApi>, DefaultApiError>

    @GET("cms/showcases/collections/{id}/")
    suspend fun getCollection(
        @Path("id") id: Long
    ): ApiResult<VideoCollectionApi, DefaultApiError>
}

/*
 * Declares the Retrofit calls behind showcase screens: showcases by current state or slug,
 * featured banners, collections, and the items of each line. Every call suspends and returns the
 * raw Response, so HTTP errors come back as a status code to check rather than as thrown
 * exceptions. One collection content path is decoded into four different models, chosen by the
 * method the caller uses, while the @Url methods follow links taken from earlier responses.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.repositories.models.GeneralSingleLine
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Trailer
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.models.showcases.ShowcasesData
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemTrailer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ShowCasesApi {

    /**
     * Returns a page of collections; a null limit or offset is left out of the query.
     */
    @GET("cms/showcases/collections/")
    suspend fun getCollection(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Response<Slice<VideoCollection>>

    /**
     * This overload keeps the same name but fetches one collection by id, from the path without
     * v2.
     */
    @GET("cms/showcases/collections/{id}/")
    suspend fun getCollection(
        @Path("id") id: Long
    ): Response<VideoCollection>

    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getCollectionContent(
        @Path("id") id: Long,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Response<GeneralSingleLine>

    /**
     * The params map is appended after limit and offset, so a map key named limit or offset sends
     * that parameter twice.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getTrailersPage(
        @Path("id") id: Long,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @QueryMap params: Map<String, String>
    ): Response<Slice<ShowcaseLineItemTrailer>>

    /**
     * All three parameters are required, and the two booleans go out as true or false.
     */
    @GET("cms/v2/showcases/current/")
    suspend fun getCurrentShowcases(
        @Query("show_channels") showChannels: Boolean,
        @Query("hide_items") hideItems: Boolean,
        @Query("line_version") lineVersion: Int
    ): Response<ShowcasesData>

    /**
     * Same path as getCollectionContent, but it sends no limit or offset.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getLineItems(
        @Path("id") collectionId: Long,
        @Query("show_channels") showChannels: Boolean
    ): Response<Slice<ShowcaseLineItemData>>

    /**
     * At Kotlin call sites hide_items defaults to false, so it is sent even when the caller omits
     * it.
     */
    @GET("cms/v2/showcases/slug/{slug}/")
    suspend fun getShowcasesBySlug(
            @Path("slug") slug: String,
            @Query("hide_items") hideItems: Boolean = false,
    ): Response<ShowcasesData>

    @GET("cms/v2/showcases/slug/{slug}/featured/")
    suspend fun getFeatureBySlug(
        @Path("slug") slug: String
    ): Response<List<ShowcaseFeatureBanner>>

    @GET("cms/showcases/featured/")
    suspend fun getGeneralBanner(): Response<List<ShowcaseFeatureBanner>>

    /**
     * A line's items from its own content url.
     */
    @GET
    suspend fun getLineItems(@Url url: String): Response<Slice<LineItemData>>

    /**
     * The url may be absolute or relative to the Retrofit base URL.
     */
    @GET
    suspend fun getPartnerItems(@Url url: String): Response<Slice<GeneralPartnerItem>>

    /**
     * limit is always added to the query string the given url already carries.
     */
    @GET
    suspend fun getGenreItems(
        @Url url: String,
        @Query("limit") limit: Int
    ): Response<Slice<GenresLineItem>>

    /**
     * Same content endpoint as getTrailersPage, decoded as the line model's trailers.
     */
    @GET("cms/v2/showcases/collections/{id}/content/")
    suspend fun getLineTrailers(
        @Path("id") id: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @QueryMap params: Map<String, String>
    ): Response<Slice<Trailer>>
}

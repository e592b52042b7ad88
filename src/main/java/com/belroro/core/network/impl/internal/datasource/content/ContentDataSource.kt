/*
 * Declares Retrofit endpoints for browsing video content: paged catalogue listings, single-video
 * metadata, product lookups, series seasons and trailers. Depending on the endpoint, paging uses
 * either limit/offset or a page number. Results come back as ApiResult with DefaultApiError,
 * except metadata and seasons, which use ContentApiError.
 */
package com.belroro.core.network.impl.internal.datasource.content

import com.belroro.core.network.api.exceptions.ContentApiError
import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.common.CatalogueVideoApi
import com.belroro.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.common.SeasonApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemTrailerApi
import ru.obverix.core.network.api.models.content.video.VideoApi
import com.belroro.repositories.source.network.api.VideoOrdering
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface ContentDataSource {

    /**
     * Retrofit drops a null limit, offset or genreSlug from the URL, leaving the server default.
     * The ordering argument is non-null, so it is always sent.
     */
    @GET("cms/content/{catalogueId}/")
    suspend fun getCatalogueVideos(
        @Path("catalogueId") catalogueId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("genreSlug") genresSlug: String?,
        @Query("ordering") ordering: VideoOrdering,
    ): ApiResult<SliceApi<CatalogueVideoApi>, DefaultApiError>

    /**
     * contentPath picks the segment before the id, so one method serves several content kinds. For
     * example, contentPath "series" with id 7 requests cms/content/series/7/.
     */
    @GET("cms/content/{contentPath}/{id}/")
    suspend fun getVideoMeta(
        @Path("id") id: Long,
        @Path("contentPath") contentPath: String,
    ): ApiResult<VideoApi, ContentApiError>

    /**
     * The body type is Any, so the response is not bound to a specific model class.
     */
    @GET("cms/products/products/{id}/")
    suspend fun getVideoInfoByBillingProductId(
        @Path("id") productId: Long,
    ): ApiResult<Any, DefaultApiError>

    /**
     * Pages by a page number and filters by a numeric genre id, unlike getCatalogueVideos, which
     * uses limit/offset and a genre slug.
     */
    @GET("cms/products/products/{id}/content/")
    suspend fun getVideoCatalogue(
        @Path("id") id: String,
        @Query("page") page: Int?,
        @Query("genre") genresId: Int?,
        @Query("ordering") ordering: VideoOrdering,
    ): ApiResult<SliceApi<CatalogueVideoApi>, DefaultApiError>

    @GET("cms/content/series/{id}/seasons/")
    suspend fun getSeasons(
        @Path("id") seriesId: Long,
    ): ApiResult<List<SeasonApi>, ContentApiError>

    /**
     * Each entry of params is appended as an extra query parameter, and the default empty map adds
     * none.
     */
    @GET("cms/content/trailers/")
    suspend fun getTrailersCatalogue(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @QueryMap params: Map<String, String> = emptyMap(),
    ): ApiResult<SliceApi<ShowcaseLineItemTrailerApi>, DefaultApiError>
}

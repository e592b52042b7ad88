/*
 * Declares the Retrofit endpoints for browsing video content: series seasons, paged catalogue
 * listings, single video details and trailers. Paging uses limit and offset or a page number,
 * depending on the endpoint. Retrofit leaves a nullable query argument out of the URL when it is
 * null. Seasons and video details report ContentApiError, and the rest report DefaultApiError.
 */
package ru.obverix.core.network.impl.internal.datasource.content

import valvovia.t30
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.obverix.core.network.api.exceptions.ContentApiError
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.CatalogueTypeApi
import ru.obverix.core.network.api.models.common.CatalogueVideoApi
import ru.obverix.core.network.api.models.common.SeasonApi
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.content.VideoOrderingApi
import ru.obverix.core.network.api.models.content.video.VideoApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemTrailerApi

internal interface ContentApi {

    @GET("cms/content/series/{id}/seasons/")
    suspend fun getSeasons(
        @Path("id") seriesId: Long,
    ): t30<List<SeasonApi>, ContentApiError>


    /**
     * catalogueType fills the first path segment, so this one method covers every catalogue type.
     * The genre filter is a slug sent under genreSlug, whereas getVideoCatalogue filters by a
     * numeric genre id.
     */
    @GET("cms/content/{catalogueType}/")
    suspend fun getSeries(
        @Path("catalogueType") catalogueType: CatalogueTypeApi,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("genreSlug") genresSlug: String?,
        @Query("ordering") ordering: VideoOrderingApi?,
    ): t30<SliceApi<CatalogueVideoApi>, DefaultApiError>

    @GET("cms/products/products/{id}/content/")
    suspend fun getVideoCatalogue(
        @Path("id") id: String,
        @Query("page") page: Int?,
        @Query("genre") genresId: Int?,
        @Query("ordering") ordering: VideoOrderingApi?,
    ): t30<SliceApi<CatalogueVideoApi>, DefaultApiError>

    @GET("cms/content/{catalogueType}/{id}/")
    suspend fun getVideoExt(
        @Path("id") id: Long,
        @Path("catalogueType") catalogueType: CatalogueTypeApi,
    ): t30<VideoApi, ContentApiError>

    @GET("cms/products/products/{id}/")
    suspend fun getVideoInfoByBillingProductId(@Path("id") productId: Long): t30<Any, DefaultApiError>

    /**
     * Each entry of params becomes an extra query parameter next to limit and offset.
     */
    @GET("cms/content/trailers/")
    suspend fun getTrailersCatalogue(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @QueryMap params: Map<String, String>,
    ): t30<SliceApi<ShowcaseLineItemTrailerApi>, DefaultApiError>

}

/*
 * Declares Retrofit calls that read content: seasons of a series, product info by billing id,
 * paged catalogue lists, single videos and trailers. List calls return a Slice page. Most page by
 * limit and offset, while getVideoKino1Tv pages by page number against a fixed product path.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.ProductSeries
import com.belroro.repositories.models.Season
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemTrailer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContentApi {

    @GET("cms/content/series/{id}/seasons/")
    suspend fun getSeasons(@Path("id") seriesId: Long): Response<List<Season>>

    @GET("cms/products/products/{id}/")
    suspend fun getVideoInfoByBillingProductId(@Path("id") productId: Long): Response<ProductSeries>

    /**
     * catalogueType fills the path and so selects which list is read; any null limit, offset,
     * genreSlug or ordering is left out of the query, so passing all nulls requests the bare path.
     */
    @GET("cms/content/{catalogueType}/")
    suspend fun getSeries(
        @Path("catalogueType") catalogueType: CatalogueType,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("genreSlug") genresSlug: String?,
        @Query("ordering") ordering: VideoOrdering?
    ): Response<Slice<CatalogueVideo>>

    @GET("cms/content/{catalogueType}/{id}/")
    suspend fun getVideoExt(
        @Path("id") id: Long,
        @Path("catalogueType") catalogueType: CatalogueType
    ): Response<Video>

    @GET("cms/products/products/450/content/")
    suspend fun getVideoKino1Tv(
        @Query("page") page: Int?,
        @Query("genre") genresId: Int?,
        @Query("ordering") ordering: VideoOrdering?
    ): Response<Slice<CatalogueVideo>>

    /**
     * limit and offset go first, then each entry of params is added as its own query parameter;
     * entries must carry non-null values, because Retrofit rejects nulls in a query map.
     */
    @GET("cms/content/trailers/")
    suspend fun getTrailersCatalogue(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @QueryMap params: Map<String, String?>
    ): Response<Slice<ShowcaseLineItemTrailer>>
}

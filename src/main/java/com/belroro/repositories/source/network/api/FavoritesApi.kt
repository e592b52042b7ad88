/*
 * Manages favourites and likes: a paged favourites list under cms/, per-id status, add and delete
 * calls, batch calls over id lists, and a like state per product. Writes return Unit, so their
 * outcome is read from the Response status only.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Status
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoritesApi {

    @GET("cms/favourites/")
    suspend fun getFavorites(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Response<Slice<CatalogueVideo>>

    @GET("favourites/{id}/")
    suspend fun getFavoriteStatus(@Path("id") id: Long): Response<Status>

    @POST("favourites/{id}/")
    suspend fun addToFavorite(@Path("id") id: Long): Response<Unit>

    @DELETE("favourites/{id}/")
    suspend fun deleteFavorite(@Path("id") id: Long): Response<Unit>

    /**
     * Retrofit repeats the id parameter once per element, so [3, 7] becomes ?id=3&id=7, and an
     * empty list adds no parameter at all.
     */
    @DELETE("favourites/batch/")
    suspend fun deleteFavorites(@Query("id") ids: List<Long>): Response<Unit>

    /**
     * Builds the query the same way as deleteFavorites and returns a list of ids.
     */
    @GET("favourites/products/")
    suspend fun idsInFavorites(@Query("id") ids: List<Long>): Response<List<Long>>

    @GET("likes/{productId}/")
    suspend fun getLikeState(@Path("productId") productId: Long): Response<NullableStatus>

    /**
     * Writes the same NullableStatus shape that getLikeState reads.
     */
    @PUT("likes/{productId}/")
    suspend fun putLikeState(
        @Path("productId") productId: Long,
        @Body status: NullableStatus
    ): Response<Unit>
}

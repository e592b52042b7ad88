/*
 * Declares Retrofit endpoints for favourites and likes. The paged listing lives under
 * cms/favourites/, while the status, add, delete and batch calls use favourites/ paths. Likes are
 * read and written through likes/{productId}/. Every call returns ApiResult with DefaultApiError,
 * and the mutating calls return Unit.
 */
package com.belroro.core.network.impl.internal.datasource.favorites

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.common.CatalogueVideoApi
import com.belroro.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.common.StatusApi
import ru.obverix.core.network.api.models.common.NullableStatusApi
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FavoritesDataSource {
    @GET("cms/favourites/")
    suspend fun getFavorites(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<CatalogueVideoApi>, DefaultApiError>

    @GET("favourites/{id}/")
    suspend fun getFavoriteStatus(@Path("id") id: Long): ApiResult<StatusApi, DefaultApiError>

    @POST("favourites/{id}/")
    suspend fun addToFavorite(@Path("id") id: Long): ApiResult<Unit, DefaultApiError>

    @DELETE("favourites/{id}/")
    suspend fun deleteFavorite(@Path("id") id: Long): ApiResult<Unit, DefaultApiError>

    @DELETE("favourites/batch/")
    suspend fun deleteFavorites(@Query("id") ids: List<Long>): ApiResult<Unit, DefaultApiError>

    /**
     * Sends ids with the same repeated id encoding as deleteFavorites.
     */
    @GET("favourites/products/")
    suspend fun idsInFavorites(@Query("id") ids: List<Long>): ApiResult<List<Long>, DefaultApiError>

    /**
     * The same NullableStatusApi type is read here and written back by putLikeState.
     */
    @GET("likes/{productId}/")
    suspend fun getLikeState(@Path("productId") productId: Long): ApiResult<NullableStatusApi, DefaultApiError>

    /**
     * Sends the status model as the body of a PUT to the same URL that getLikeState reads.
     */
    @PUT("likes/{productId}/")
    suspend fun putLikeState(
        @Path("productId") productId: Long,
        @Body status: NullableStatusApi
    ): ApiResult<Unit, DefaultApiError>
}

package com.belroro.core.network.impl.internal.datasource.favorites

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import valvovia.CatalogueVideo
import com.belroro.core.network.api.models.common.SliceApi
import valvovia.FavoriteStatus
import valvovia.NullableStatusResponse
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
    ): ApiResult<SliceApi<CatalogueVideo>, DefaultApiError>

    /**
     * GET, POST and DELETE share this path, and the HTTP method alone picks read, add or remove.
     */
    @GET("favourites/{id}/")
    suspend fun getFavoriteStatus(@Path("id") id: Long): ApiResult<FavoriteStatus, DefaultApiError>

    @POST("favourites/{id}/")
    suspend fun addToFavorite(@Path("id") id: Long): ApiResult<Unit, DefaultApiError>

    @DELETE("favourites/{id}/")
    suspend fun deleteFavorite(@Path("id") id: Long): ApiResult<Unit, DefaultApiError>

    /**
     * Each id becomes its own id parameter, as in idsInFavorites: [1, 2] gives ?id=1&id=2, and an
     * empty list sends none.
     */
    @DELETE("favourites/batch/")
    suspend fun deleteFavorites(@Query("id") ids: List<Long>): ApiResult<Unit, DefaultApiError>

    @GET("favourites/products/")
    suspend fun idsInFavorites(@Query("id") ids: List<Long>): ApiResult<List<Long>, DefaultApiError>

    /**
     * The same NullableStatusResponse type is read here and written back by putLikeState.
     */
    @GET("likes/{productId}/")
    suspend fun getLikeState(@Path("productId") productId: Long): ApiResult<NullableStatusResponse, DefaultApiError>

    @PUT("likes/{productId}/")
    suspend fun putLikeState(
        @Path("productId") productId: Long,
        @Body status: NullableStatusResponse
    ): ApiResult<Unit, DefaultApiError>
}

/*
 * Declares the Retrofit endpoints for a user's favourites and likes: adding, removing and checking
 * single items, checking or removing many ids at once, paging through the favourites list, and
 * reading or writing like state. Each call is a suspend function, and each one types its errors as
 * DefaultApiError.
 */
package ru.obverix.core.network.impl.internal.datasource.favorites

import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.CatalogueVideoApi
import ru.obverix.core.network.api.models.common.NullableStatusApi
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.common.StatusApi

internal interface FavoritesApi {

    @POST("favourites/{id}/")
    suspend fun addToFavorite(@Path("id") id: Long): t30<Unit, DefaultApiError>

    @DELETE("favourites/{id}/")
    suspend fun deleteFavorite(@Path("id") id: Long): t30<Unit, DefaultApiError>

    @GET("likes/{productId}/")
    suspend fun getLikeState(@Path("productId") productId: Long): t30<NullableStatusApi, DefaultApiError>

    @GET("favourites/{id}/")
    suspend fun getFavoriteStatus(@Path("id") id: Long): t30<StatusApi, DefaultApiError>

    /**
     * The list is sent as a repeated id query parameter, one per element, so ids [3, 7] become
     * ?id=3&id=7, and the response is a list of ids.
     */
    @GET("favourites/products/")
    suspend fun idsInFavorites(@Query("id") ids: List<Long>): t30<out List<Long>, DefaultApiError>

    @DELETE("favourites/batch/")
    suspend fun deleteFavorites(@Query("id") ids: List<Long>): t30<Unit, DefaultApiError>

    /**
     * A null limit or offset leaves that parameter out of the query string entirely.
     */
    @GET("cms/favourites/")
    suspend fun getFavorites(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): t30<SliceApi<CatalogueVideoApi>, DefaultApiError>

    /**
     * Writes to the same likes path that getLikeState reads, sending the NullableStatusApi as the
     * request body.
     */
    @PUT("likes/{productId}/")
    suspend fun putLikeState(
        @Path("productId") productId: Long,
        @Body status: NullableStatusApi
    ): t30<Unit, DefaultApiError>
}

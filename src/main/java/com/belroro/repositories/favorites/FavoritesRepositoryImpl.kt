/*
 * Wraps each favorites network call so that no failure escapes to the caller. Every method catches
 * any Throwable and logs it with Timber. On failure it returns a Result holding a fallback value
 * plus the exception; on success it returns the real value with a null error. Reads unwrap the
 * response body through getBodyOrThrow, while writes only pass the response through
 * checkCode(204).
 */
package com.belroro.repositories.favorites

import com.belroro.extensions.checkCode
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Status
import com.belroro.repositories.source.network.api.FavoritesApi
import timber.log.Timber
import javax.inject.Inject

class FavoritesRepositoryImpl @Inject constructor(
    private val api: FavoritesApi
) : FavoritesRepository {

    override suspend fun getFavoriteStatus(id: Long): Result<Status?> =
        try {
            Result(api.getFavoriteStatus(id).getBodyOrThrow<Status>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            // A failed read yields a default Status rather than null, so callers must inspect the
            // error to tell a failure from a real status.
            Result(Status(), e)
        }

    override suspend fun putLikeState(id: Long, status: NullableStatus) =
        try {
            // Success depends only on the code check; the response body is never read.
            api.putLikeState(id, status).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }

    override suspend fun getLikeState(id: Long) =
        try {
            Result(api.getLikeState(id).getBodyOrThrow<NullableStatus>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(NullableStatus(), e)
        }

    override suspend fun deleteFavorite(id: Long) =
        try {
            api.deleteFavorite(id).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }

    override suspend fun addToFavorite(id: Long) =
        try {
            api.addToFavorite(id).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }

    override suspend fun getFavorites(offset: Int?, limit: Int?) =
        try {
            // The API receives limit before offset, the reverse of this method's parameter order.
            Result(api.getFavorites(limit, offset).getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Slice(), e)
        }

    override suspend fun idsInFavorites(ids: ArrayList<Long>) =
        try {
            Result(api.idsInFavorites(ids).getBodyOrThrow<List<Long>>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            // An empty list here looks like "none favorited" unless the error is checked.
            Result(emptyList<Long>(), e)
        }

    override suspend fun deleteFavorites(ids: ArrayList<Long>) =
        try {
            api.deleteFavorites(ids).checkCode(204)
            Result(Unit, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(Unit, e)
        }

}

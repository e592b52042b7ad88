/*
 * Declares the contract for favorites and like state of catalogue items, each keyed by a Long id.
 * Every operation suspends and returns a Result. Single-id and batch variants exist side by side,
 * and getFavorites accepts nullable offset and limit.
 */
package com.belroro.repositories.favorites

import com.belroro.repositories.Result
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Status

interface FavoritesRepository {
    suspend fun getFavoriteStatus(id: Long): Result<Status?>
    suspend fun putLikeState(id: Long, status: NullableStatus): Result<Unit>
    suspend fun getLikeState(id: Long): Result<NullableStatus>
    suspend fun deleteFavorite(id: Long): Result<Unit>
    suspend fun addToFavorite(id: Long): Result<Unit>
    suspend fun getFavorites(offset: Int?, limit: Int?): Result<Slice<CatalogueVideo>>
    suspend fun idsInFavorites(ids: ArrayList<Long>): Result<List<Long>>
    suspend fun deleteFavorites(ids: ArrayList<Long>): Result<Unit>
}

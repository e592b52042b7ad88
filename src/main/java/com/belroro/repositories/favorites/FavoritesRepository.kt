package com.belroro.repositories.favorites

import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.VideoProgress

/**
 * Defines a contract for managing favorite entries.
 */
interface FavoritesRepository {
    suspend fun getFavorite(videoId: Long): VideoProgress?

    suspend fun setFavoriteStatus(
        videoId: Long,
        status: NullableStatus
    )

    suspend fun removeFavorite(videoId: Long)

    /**
     * Adding takes full VideoProgress entries, while removeFavorites takes only IDs.
     */
    suspend fun addFavorites(videoProgresses: ArrayList<VideoProgress>)

    suspend fun removeFavorites(ids: ArrayList<Long>)

    /**
     * Retrieves a paginated list of favorites.
     *
     * @param page The page number.
     * @param size The page size.
     */
    suspend fun getFavoritesPage(page: Int?, size: Int?): List<VideoProgress>

    /**
     * Returns a non-null Boolean, unlike getFavorite, which may return null.
     */
    suspend fun isFavorite(videoId: Long): Boolean

    suspend fun deleteFavorite(videoId: Long)
}

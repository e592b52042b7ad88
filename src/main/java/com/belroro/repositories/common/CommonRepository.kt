package com.belroro.repositories.common

import com.belroro.repositories.source.network.api.CatalogueType

/**
 * Every member suspends and returns Unit, so none of these calls hands a result back to its
 * caller.
 */
interface CommonRepository {
    suspend fun fetchConfig()
    suspend fun getVideoProgress(videoId: Long)
    suspend fun getWatchHistory()
    suspend fun getCatalogue(catalogueType: CatalogueType)
    suspend fun getGenres()
    suspend fun getCategories()
    suspend fun logout()
    suspend fun searchVideos(query: String)
    suspend fun getLanguages()
    suspend fun getUserProfile()
}

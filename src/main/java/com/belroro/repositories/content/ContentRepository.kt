package com.belroro.repositories.content

import com.belroro.repositories.models.Genre
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.VideoOrdering

/**
 * Every call returns Unit, so callers get no value back from any of these requests.
 */
interface ContentRepository {
    /**
     * Values in additionalParams may be null, unlike page and pageSize.
     */
    suspend fun getHomeSections(
        page: Int,
        pageSize: Int,
        additionalParams: Map<String, Any?>
    )

    /**
     * Every filter argument except catalogueType is nullable, so a call may leave page, size,
     * genre and ordering unset.
     */
    suspend fun getFilteredVideos(
        catalogueType: CatalogueType,
        page: Int?,
        pageSize: Int?,
        genre: Genre?,
        videoOrdering: VideoOrdering?
    )

    suspend fun getFilteredVideoPage(
        catalogueType: CatalogueType,
        page: Int?,
        pageSize: Int?,
        genre: Genre?,
        videoOrdering: VideoOrdering?
    )

    /**
     * The playback type reuses CatalogueType rather than a separate type.
     */
    suspend fun getVideoById(
        videoId: Long,
        playbackType: CatalogueType
    )
}

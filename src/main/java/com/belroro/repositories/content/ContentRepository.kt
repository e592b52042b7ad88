/*
 * Declares the suspending contract for video catalogue data: paged slices, one video's metadata,
 * and series lookup by billing product id. Every call returns a Result, so callers unwrap it
 * inside a coroutine.
 */
package com.belroro.repositories.content

import com.belroro.repositories.Result
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.ProductSeries
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Video
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.VideoOrdering

interface ContentRepository {
    suspend fun getTrailersCatalogue(limit: Int, offset: Int, params: Map<String, String>): Result<Slice<Any>>
    /**
     * Takes the same parameters as getVideoExt but yields CatalogueVideo elements instead of
     * Video; the null-typed limit, offset, genre and ordering may be passed as null.
     */
    suspend fun getVideo(filter: CatalogueType, limit: Int?, offset: Int?, genre: Genre?, ordering: VideoOrdering?): Result<Slice<CatalogueVideo>>
    suspend fun getVideoExt(filter: CatalogueType, limit: Int?, offset: Int?, genre: Genre?, ordering: VideoOrdering?): Result<Slice<Video>>
    suspend fun getVideoMeta(videoId: Long, catalogueType: CatalogueType): Result<Video>
    suspend fun getVideoInfoByBillingProductId(productId: Long): Result<ProductSeries>
}

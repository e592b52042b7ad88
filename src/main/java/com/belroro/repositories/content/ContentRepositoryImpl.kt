/*
 * Fetches trailer pages, catalogue pages and video details from ContentApi and wraps each outcome
 * in a Result. A Result holds either the decoded body with a null error, or a fixed placeholder
 * with the caught Throwable, which is also logged. Trailer pages are joined with
 * FavoritesRepository to mark favourite items. getVideoExt builds on getVideo: it loads one
 * catalogue page, then calls getVideoMeta for every entry concurrently and rebuilds the page in
 * the same order. Only getVideoMeta passes a custom error mapper, which uses Moshi to decode an
 * error body.
 */
package com.belroro.repositories.content

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.ProductSeries
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.showcases.lineitems.toEntity
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.ContentApi
import com.belroro.repositories.source.network.api.VideoOrdering
import com.belroro.repositories.source.network.exceptions.AdultOnlyContentException
import com.belroro.repositories.source.network.exceptions.ApiException
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

class ContentRepositoryImpl @Inject constructor(
    private val api: ContentApi,
    private val favorites: FavoritesRepository,
    private val moshi: Moshi
) : ContentRepository {

    override suspend fun getTrailersCatalogue(limit: Int, offset: Int, params: Map<String, String>): Result<Slice<Any>> {
        val placeholder = Slice<Any>()
        return try {
            val items = api.getTrailersCatalogue(limit, offset, params).getBodyOrThrow()

            // Favorites
            val favItemIds = items
                .results
                .filter { it.isCanFavourite }
                .map { it.content.id }
            // Only ids of items flagged isCanFavourite are sent to the favourites lookup. Each
            // mapped item below is marked favourite when its content id appears in the returned
            // data.
            val isFavMap = favorites.idsInFavorites(ArrayList(favItemIds)).data

            Result(
                Slice(
                    count = items.count,
                    next = items.next,
                    results = items.results.map { it.toEntity(isFavourite = isFavMap.contains(it.content.id)) },
                    params = items.params,
                    hasNext = items.hasNext,
                    hasPrevious = items.hasPrevious
                ),
                null
            )
        } catch (cause: Throwable) {
            // Catching Throwable also catches coroutine cancellation, which is then returned as
            // the Result error rather than rethrown.
            Timber.e(cause)
            Result(placeholder, cause)
        }
    }

    override suspend fun getVideo(filter: CatalogueType, limit: Int?, offset: Int?, genre: Genre?, ordering: VideoOrdering?): Result<Slice<CatalogueVideo>> {
        // On failure callers get 15 empty CatalogueVideo entries with a count of 15, not an empty
        // page.
        val placeholder = Slice<CatalogueVideo>(
            count = placeholderCatalogueVideos.size.toLong(),
            results = placeholderCatalogueVideos
        )
        return try {
            val slice = when (filter) {
                CatalogueType.KINO_1_TV -> {
                    // With a null limit the page size defaults to 20.
                    val pageSize = limit ?: 20
                    // A null offset is read as 0. Example: limit 20 and offset 40 give
                    // page 40 / 20 + 1 = 3; both null give page 1.
                    val position = offset ?: 0

                    // This endpoint is addressed by page number and genre id, while every other
                    // catalogue type goes to getSeries with the raw limit, offset and genre slug.
                    api.getVideoKino1Tv(
                        page = (position.toFloat() / pageSize).toInt() + 1,
                        genresId = genre?.id,
                        ordering = ordering
                    )
                }

                else -> {
                    api.getSeries(filter, limit, offset, genre?.slug, ordering)
                }
            }.getBodyOrThrow()
            Result(slice, null)
        } catch (cause: Throwable) {
            Timber.e(cause)
            Result(placeholder, cause)
        }
    }

    override suspend fun getVideoExt(filter: CatalogueType, limit: Int?, offset: Int?, genre: Genre?, ordering: VideoOrdering?): Result<Slice<Video>> {
        val placeholder = Slice<Video>(count = placeholderVideos.size.toLong(), results = placeholderVideos)
        return try {
            val page = withContext(Dispatchers.IO) {
                val videosResult = getVideo(filter, limit, offset, genre, ordering)
                // A failed catalogue load is rethrown, so the outer catch returns the three-item
                // Video placeholder instead of getVideo's catalogue placeholder.
                if (videosResult.hasError()) {
                    throw videosResult.error!!
                }
                val slice = videosResult.data

                // Video details are requested in parallel and collected in the original order
                val requests = slice.results
                    .map {
                        async {
                            getVideoMeta(it.id, CatalogueType.fromVideoType(it.type))
                        }.also { deferred -> deferred.start() }
                    }

                val result = requests.map { deferred ->
                    val videoResult = deferred.await()
                    if (videoResult.hasError()) {
                        // The first failed detail in page order aborts the whole page. Throwing
                        // out of withContext cancels the requests still running.
                        throw videoResult.error!!
                    }
                    videoResult.data
                }

                // Only count and next are carried over from the catalogue slice; params, hasNext
                // and hasPrevious are not copied.
                Slice<Video>(count = slice.count, next = slice.next, results = result)
            }
            Result(page, null)
        } catch (cause: Throwable) {
            Timber.e(cause)
            Result(placeholder, cause)
        }
    }

    override suspend fun getVideoMeta(videoId: Long, catalogueType: CatalogueType): Result<Video> {
        // A failed detail request yields Video.EMPTY alongside the error.
        val placeholder = Video.EMPTY
        return try {
            val video = api.getVideoExt(videoId, catalogueType)
                .getBodyOrThrow(errorMapper = this::contentErrorConverter)
            Result(video, null)
        } catch (cause: Throwable) {
            Timber.e(cause)
            Result(placeholder, cause)
        }
    }

    override suspend fun getVideoInfoByBillingProductId(productId: Long): Result<ProductSeries> {
        val placeholder = ProductSeries()
        return try {
            val series = api.getVideoInfoByBillingProductId(productId).getBodyOrThrow()
            Result(series, null)
        } catch (cause: Throwable) {
            Timber.e(cause)
            Result(placeholder, cause)
        }
    }

    /**
     * An error response with no body becomes an ApiException. Otherwise the body is decoded as
     * AdultOnlyContentException and given the HTTP status code, and any decoding failure falls
     * back to ApiException.
     */
    private fun contentErrorConverter(code: Int, message: String, body: ResponseBody?): RuntimeException {
        if (body == null) {
            return ApiException(message = message, code = code)
        }

        return try {
            val codeAdapter = moshi.adapter(AdultOnlyContentException::class.java)
            // If fromJson returns null, the cast to a non-null type throws, so the catch below
            // produces an ApiException.
            val error = codeAdapter.fromJson(body.source()) as AdultOnlyContentException
            error.copy(code = code)
        } catch (cause: Throwable) {
            Timber.e(cause)
            ApiException(message = message, code = code)
        }
    }

    companion object {
        /**
         * These shared lists are the failure pages of getVideo (15 entries) and getVideoExt (3
         * entries).
         */
        private val placeholderCatalogueVideos = List(15) {
            CatalogueVideo.EMPTY
        }

        private val placeholderVideos = List(3) {
            Video.EMPTY
        }

        /** The placeholder pages that the older catalogue screen shows before its first load. */
        val SMALL_PLACEHOLDERS: List<CatalogueVideo> get() = placeholderCatalogueVideos
        /**
         * LARGE_PLACEHOLDERS exposes the same three-item list that getVideoExt returns on failure.
         */
        val LARGE_PLACEHOLDERS: List<Video> get() = placeholderVideos
    }
}

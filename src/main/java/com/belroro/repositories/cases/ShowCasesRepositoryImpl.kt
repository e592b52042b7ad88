/*
 * Wraps each showcase endpoint of ShowCasesApi in a Result. Each method calls one endpoint and
 * unwraps the body with getBodyOrThrow. On success it returns the data with a null error. On any
 * Throwable it logs through Timber and returns an empty fallback paired with the error, so callers
 * never see an exception. Trailer pages, line trailers and feature banners also ask
 * FavoritesRepository which content ids are favourites, so each item can carry a favourite flag.
 * The only state is pagingParams, which getTrailersPage writes after each page and sends with the
 * next one, so those page requests depend on call order.
 */
package com.belroro.repositories.cases

import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.entity.TrailerEntity
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.GeneralSingleLine
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.ShowcasesData
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEmpty
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemTrailer
import com.belroro.repositories.models.showcases.lineitems.toEntity
import com.belroro.repositories.models.showcases.lines.ShowcaseLine
import com.belroro.repositories.models.showcases.lines.ShowcaseLineEmpty
import com.belroro.repositories.source.network.api.ShowCasesApi
import com.belroro.repositories.source.network.exceptions.ApiException
import javax.inject.Inject
import timber.log.Timber

class ShowCasesRepositoryImpl @Inject constructor(
    private val showCasesApi: ShowCasesApi,
    private val favoritesRepository: FavoritesRepository,
) : ShowCasesRepository {

    /**
     * Starts empty, so the first getTrailersPage call sends no extra params. It is replaced only
     * after a successful page, so after a failure a retry resends the last good params. One field
     * serves every id.
     */
    private var pagingParams = mapOf<String, String>()

    /**
     * The ApiException clause must come before the Throwable clause, or the 403 check would never
     * run. An ApiException with any other code yields false with a null error. Only non-API
     * failures carry the error.
     */
    override suspend fun checkForProxy(): Result<Boolean> {
        return try {
            showCasesApi.getGeneralBanner().getBodyOrThrow()
            Result(false, null)
        } catch (e: ApiException) {
            // Only a 403 from the banner request counts as a positive result
            Result(e.code == 403, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(false, error)
        }
    }

    override suspend fun getCurrentShowcases(): Result<ShowcasesData> {
        return try {
            val response = showCasesApi.getCurrentShowcases(true, true, 1).getBodyOrThrow()
            // copy replaces only lines, so all other ShowcasesData fields pass through unchanged.
            val data = response.copy(lines = response.lines.filterNot { it is ShowcaseLineEmpty })
            Result(data, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(ShowcasesData.EMPTY, error)
        }
    }

    override suspend fun getCollection(limit: Int, offset: Int): Result<Slice<VideoCollection>> {
        return try {
            val page = showCasesApi.getCollection(limit, offset).getBodyOrThrow()
            Result(page, null)
        } catch (error: Throwable) {
            Timber.e(error)
            // Fallback is an explicit zero-count Slice with an empty next value and no results.
            Result(Slice(0, "", emptyList()), error)
        }
    }

    override suspend fun getShowcaseItems(id: Long, value: Boolean): Result<Slice<ShowcaseLineItemData>> {
        val emptySlice = Slice<ShowcaseLineItemData>()
        return try {
            val apiData: Slice<ShowcaseLineItemData> = showCasesApi.getLineItems(id, value)
                .getBodyOrThrow()
            // Only results are replaced, so count and next still describe the unfiltered API page.
            // Dropping two empty items from ten leaves results of size 8 with the API's count.
            val items = apiData.results.filterNot { it is ShowcaseLineItemEmpty }
            Result(apiData.copy(results = items), null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(emptySlice, error)
        }
    }

    override suspend fun getShowcasesBySlug(id: String, value: Boolean): Result<ShowcasesData> {
        return try {
            // Unlike getCurrentShowcases, empty lines in this response are kept.
            val data = showCasesApi.getShowcasesBySlug(id, value).getBodyOrThrow()
            Result(data, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(ShowcasesData.EMPTY, error)
        }
    }

    override suspend fun getCollection(id: Long): Result<VideoCollection> {
        return try {
            val data = showCasesApi.getCollection(id).getBodyOrThrow()
            Result(data, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(VideoCollection.EMPTY, error)
        }
    }

    override suspend fun getTrailersPage(id: Long, offset: Int, limit: Int): Result<Slice<ShowcaseTrailerEntity>> {
        val emptySlice = Slice<ShowcaseTrailerEntity>()
        return try {
            val apiData: Slice<ShowcaseLineItemTrailer> = showCasesApi
                .getTrailersPage(id, offset, limit, pagingParams)
                .getBodyOrThrow()
            // Only items whose isCanFavourite is set send their content id to the favourites
            // lookup.
            val ids = apiData.results.filter { it.isCanFavourite }.map { it.content.id }
            val favoriteIds = favoritesRepository.idsInFavorites(ArrayList(ids)).data
            // Each item, favouritable or not, becomes an entity whose flag is whether the returned
            // ids contain its content id. If ids [5, 7] come back as [7], content 7 is flagged and
            // 5 is not.
            val items = apiData.results.map { it.toEntity(favoriteIds.contains(it.content.id)) }
            // The params of this page are sent with the next page request
            pagingParams = apiData.params
            // Only count, next and the mapped items go into the new Slice. The page's params have
            // already been stored instead.
            Result(Slice(apiData.count, apiData.next, items), null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(emptySlice, error)
        }
    }

    override suspend fun getCollectionContent(id: Long, offset: Int): Result<GeneralSingleLine> {
        return try {
            val data = showCasesApi.getCollectionContent(id, offset, 0).getBodyOrThrow()
            Result(data, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(GeneralSingleLine.EMPTY, error)
        }
    }

    /** One page of a collection's items, by limit and offset. */
    override suspend fun getCollectionItems(id: Long, limit: Int, offset: Int): Result<GeneralSingleLine> {
        return try {
            val data = showCasesApi.getCollectionContent(id, limit, offset).getBodyOrThrow()
            Result(data, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(GeneralSingleLine.EMPTY, error)
        }
    }

    override suspend fun getFeatureBySlug(id: String): Result<List<ShowcaseFeatureBannerEntity>> {
        return try {
            // The literal slug "current" uses the general banner endpoint, the same one
            // checkForProxy probes. Any other slug uses the feature endpoint.
            val response = if (id == "current")
                showCasesApi.getGeneralBanner()
            else
                showCasesApi.getFeatureBySlug(id)
            val data: List<ShowcaseFeatureBanner> = response.getBodyOrThrow()

            // Only SERIES, MOVIE and TV_MOVIE banners contribute content ids to the favourites
            // lookup.
            val list = ArrayList<ShowcaseFeatureBanner>()
            data.forEach {
                if (it.type == VideoType.SERIES
                    || it.type == VideoType.MOVIE
                    || it.type == VideoType.TV_MOVIE) {
                    list.add(it)
                }
            }
            val ids = list.map { it.contentId }
            val ex = favoritesRepository.idsInFavorites(ArrayList(ids))
            // Every banner in the response is mapped, including types excluded from the lookup.
            // Each is flagged by whether the lookup's returned ids contain its contentId.
            Result(data.map { ShowcaseFeatureBannerEntity.fromBanner(it, ex.data.contains(it.contentId)) }, null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(emptyList(), error)
        }
    }

    override suspend fun loadLine(url: String): Result<Slice<LineItemData>> {
        return try {
            // The API slice is returned as is, with no filtering of empty items.
            Result(showCasesApi.getLineItems(url).getBodyOrThrow(), null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(Slice(), error)
        }
    }

    override suspend fun loadPartners(url: String): Result<Slice<LineItemData>> {
        return try {
            val page = showCasesApi.getPartnerItems(url).getBodyOrThrow()
            // All seven page fields are copied into a new Slice of LineItemData.
            Result(Slice(page.count, page.next, page.results, page.page, page.size, page.params, page.hasNext), null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(Slice(), error)
        }
    }

    override suspend fun loadGenres(url: String, limit: Int): Result<Slice<LineItemData>> {
        return try {
            val page = showCasesApi.getGenreItems(url, limit).getBodyOrThrow()
            // Same rebuild as loadPartners, with limit forwarded to the genre request.
            Result(Slice(page.count, page.next, page.results, page.page, page.size, page.params, page.hasNext), null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(Slice(), error)
        }
    }

    override suspend fun loadTrailers(
        id: Long,
        limit: Int,
        offset: Int,
        params: Map<String, String>
    ): Result<Slice<LineItemData>> {
        return try {
            // The caller supplies params here. The pagingParams field is neither read nor updated.
            val page = showCasesApi.getLineTrailers(id, limit, offset, params).getBodyOrThrow()
            // As in getTrailersPage, each trailer's flag is whether its content id is a favourite.
            val ids = page.results.map { it.content.id }
            val favoriteIds = favoritesRepository.idsInFavorites(ArrayList(ids)).data
            val items = page.results.map {
                // fromTrailer receives the line id, and copy then overrides isFavorite with the
                // lookup result.
                TrailerEntity.fromTrailer(it, id).copy(isFavorite = favoriteIds.contains(it.content.id))
            }
            Result(Slice(page.count, page.next, items, page.page, page.size, page.params, page.hasNext), null)
        } catch (error: Throwable) {
            Timber.e(error)
            Result(Slice(), error)
        }
    }

    companion object
}

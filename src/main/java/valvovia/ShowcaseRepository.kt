package valvovia

import com.belroro.core.network.api.models.common.SliceApi
import com.belroro.core.network.impl.internal.datasource.showcases.ShowcasesDataSource
import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.Result
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.GeneralSingleLine
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.models.showcases.ShowcasesData
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.source.network.exceptions.ApiException
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi
import com.belroro.repositories.models.Slice as ModelSlice

/**
 * The older showcases repository. Its calls are served by the live [repository] (which maps the
 * responses to models and marks favourites); the two endpoints only the core-network
 * [dataSource] has (the favourites collection and a collection's collections) are read from it,
 * their items kept as API models: this layer has no domain model for them.
 */
class ShowcaseRepository(
    private val repository: ShowCasesRepository,
    private val dataSource: ShowcasesDataSource,
) {
    /**
     * True only for a non-empty banner list; a failed request gives false, not an error.
     */
    suspend fun fetchGeneralBanner(): Result<Boolean> {
        val result = dataSource.getGeneralBanner()
        return Result(result is ApiResult.Success && result.value.isNotEmpty(), null)
    }

    suspend fun fetchCollection(limit: Int, offset: Int): Result<ModelSlice<VideoCollection>> =
        repository.getCollection(limit, offset)

    suspend fun fetchCollectionById(id: Long): Result<VideoCollection> =
        repository.getCollection(id)

    suspend fun fetchCollectionContent(id: Long, count: Int): Result<GeneralSingleLine> =
        repository.getCollectionContent(id, count)

    suspend fun fetchCollectionsLineItems(id: Long, limit: Int, offset: Int): Result<Slice<ShowcaseLineItemCollectionApi>> =
        dataSource.getCollectionsLineItems(id, limit, offset).toResult(Slice()) { it.toSlice() }

    suspend fun fetchShowcases(): Result<ShowcasesData> =
        repository.getCurrentShowcases()

    suspend fun fetchFavouriteLineItems(limit: Int, offset: Int): Result<Slice<ShowcaseLineItemFavouritesApi>> =
        dataSource.getFavouriteLineItems(limit, offset).toResult(Slice()) { it.toSlice() }

    /**
     * The slug "current" is served by the general banner endpoint; each banner is marked
     * favourite when its content id is among the favourites.
     */
    suspend fun fetchFeatureBySlug(slug: String): Result<List<ShowcaseFeatureBannerEntity>> =
        repository.getFeatureBySlug(slug)

    suspend fun fetchLineItems(id: Long, showChannels: Boolean = false): Result<ModelSlice<ShowcaseLineItemData>> =
        repository.getShowcaseItems(id, showChannels)

    suspend fun fetchShowcasesBySlug(slug: String, tags: Boolean): Result<ShowcasesData> =
        repository.getShowcasesBySlug(slug, tags)

    /**
     * Params from the last successful page are sent back with the next request; favourite marks
     * come from one favourites lookup per page.
     */
    suspend fun fetchTrailersPage(id: Long, limit: Int, offset: Int): Result<ModelSlice<ShowcaseTrailerEntity>> =
        repository.getTrailersPage(id, limit, offset)
}

/** The mapped data on success; on failure [default] with the error that stands for the failure. */
private inline fun <T, R> ApiResult<T, *>.toResult(default: R, map: (T) -> R): Result<R> = when (this) {
    is ApiResult.Success -> Result(map(value), null)
    is ApiResult.Error.HttpError -> Result(default, body as? Throwable ?: ApiException(code, "empty error body"))
    is ApiResult.Error.NetworkError -> Result(default, error)
    is ApiResult.Error.UnknownError -> Result(default, error)
}

private fun <T> SliceApi<T>.toSlice() = Slice(count, next, results, page, size, LinkedHashMap<String?, String?>(params), hasNext, hasPrevious)

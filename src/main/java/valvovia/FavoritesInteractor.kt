package valvovia

import com.belroro.repositories.Result
import com.belroro.repositories.models.NullableStatus
import com.belroro.repositories.models.Status
import com.belroro.repositories.source.network.exceptions.ApiException

import com.belroro.core.network.api.models.common.SliceApi
import com.belroro.core.network.impl.internal.datasource.favorites.FavoritesDataSource
import ru.obverix.core.network.api.models.common.CatalogueVideoApi
import ru.obverix.core.network.api.models.common.NullableStatusApi

/**
 * The core-network copy of the favourites repository: every call goes to [dataSource] and turns
 * its ApiResult into a Result, the fallback value plus the error when the call fails.
 */
class FavoritesInteractor internal constructor(
    internal val dataSource: FavoritesDataSource
) {
    // The page's videos stay API models: this layer has no domain model for them.
    suspend fun getFavorites(limit: Int?, offset: Int?): Result<Slice<CatalogueVideoApi>> =
        dataSource.getFavorites(limit, offset).toResult(Slice()) { it.toSlice() }

    suspend fun putFavorites(objectId: Long): Result<Unit> =
        dataSource.addToFavorite(objectId).toResult(Unit) { it }

    suspend fun deleteFavorites(objectId: Long): Result<Unit> =
        dataSource.deleteFavorite(objectId).toResult(Unit) { it }

    /**
     * Overload that removes several ids in one request, unlike the single-id version above.
     */
    suspend fun deleteFavorites(idsObject: ArrayList<Long>): Result<Unit> =
        dataSource.deleteFavorites(idsObject).toResult(Unit) { it }

    suspend fun getLikeState(objectId: Long): Result<NullableStatus> =
        dataSource.getLikeState(objectId).toResult(NullableStatus()) { NullableStatus(it.status) }

    suspend fun putLikeState(objectId: Long, like: NullableStatus): Result<Unit> {
        // The request carries the API model, not the like state itself.
        val likeApi = NullableStatusApi(like.status)
        return dataSource.putLikeState(objectId, likeApi).toResult(Unit) { it }
    }

    suspend fun getFavoriteStatus(objectId: Long): Result<Status> =
        dataSource.getFavoriteStatus(objectId).toResult(Status()) { Status(it.status) }

    /**
     * Asks which of the given ids are in favorites, with an empty list as the fallback value.
     */
    suspend fun getFavoriteIds(object_ids: ArrayList<Long>): Result<List<Long>> =
        dataSource.idsInFavorites(object_ids).toResult(emptyList()) { it }
}

/** The mapped data on success; on failure [default] with the error that stands for the failure. */
private inline fun <T, R> ApiResult<T, *>.toResult(default: R, map: (T) -> R): Result<R> = when (this) {
    is ApiResult.Success -> Result(map(value), null)
    is ApiResult.Error.HttpError -> Result(default, body as? Throwable ?: ApiException(code, "empty error body"))
    is ApiResult.Error.NetworkError -> Result(default, error)
    is ApiResult.Error.UnknownError -> Result(default, error)
}

private fun <T> SliceApi<T>.toSlice() = Slice(count, next, results, page, size, LinkedHashMap<String?, String?>(params), hasNext, hasPrevious)

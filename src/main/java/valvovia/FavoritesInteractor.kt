package valvovia

import com.belroro.core.network.impl.internal.datasource.favorites.FavoritesDataSource

/**
 * Each call casts the held component to FavoritesDataSource. A holder with any other component
 * type throws ClassCastException.
 */
class FavoritesInteractor(
    private val dataSourceHolder: ComponentHolder
) {
    suspend fun getFavorites(page: Int?, perPage: Int?) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).getFavorites(page, perPage),
        PagedSlice<Long>(),
        ResultMappers(27),
        null,
    )

    suspend fun putFavorites(objectId: Long) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).addToFavorite(objectId),
        Unit,
        ResultMappers(25),
        null,
    )

    suspend fun deleteFavorites(objectId: Long) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).deleteFavorite(objectId),
        Unit,
        ResultMappers(26),
        null,
    )

    /**
     * Overload that removes several ids in one request, unlike the single-id version above.
     */
    suspend fun deleteFavorites(idsObject: ArrayList<Long>) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).deleteFavorites(idsObject),
        Unit,
        ResultMappers(24),
        null,
    )

    suspend fun getLikeState(objectId: Long) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).getLikeState(objectId),
        LikeState(),
        LikeStateMappers(1),
        null,
    )

    suspend fun putLikeState(objectId: Long, like: LikeState): Any? {
        // The request carries the API model, not LikeState itself.
        val likeApi = like.toApiModel()
        return mapApiResult(
            (dataSourceHolder.component as FavoritesDataSource).putLikeState(objectId, likeApi),
            Unit,
            ResultMappers(28),
            null,
        )
    }

    suspend fun getFavoriteStatus(objectId: Long) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).getFavoriteStatus(objectId),
        FavoriteStatus(),
        StatusMappers(29),
        null,
    )

    /**
     * Asks which of the given ids are in favorites, with an empty list as the fallback argument.
     */
    suspend fun getFavoriteIds(object_ids: ArrayList<Long>) = mapApiResult(
        (dataSourceHolder.component as FavoritesDataSource).idsInFavorites(object_ids),
        emptyList<Long>(),
        IdMappers(23),
        null,
    )
}

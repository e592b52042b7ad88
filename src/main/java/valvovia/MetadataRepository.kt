/*
 * Fetches content through ContentDataSource and maps each ApiResult through mapTo, giving it a
 * default value and a mapper. Catalogue calls translate optional filters first. Trailers are
 * enriched before mapping: the ids of available cells are checked against FavoritesDataSource, and
 * each cell gets its favorite flag. Video metadata picks a path segment from the content type.
 */
package valvovia

import com.belroro.repositories.models.Genre
import com.belroro.core.network.impl.internal.datasource.content.ContentDataSource
import com.belroro.core.network.impl.internal.datasource.favorites.FavoritesDataSource

class MetadataRepository(
    private val dataSources: MutationGuard,
    private val favoritesSources: ComponentHolder
) {
    suspend fun getCatalogueVideos2(
        query: String?,
        skip: Int?,
        size: Int?,
        genre: Genre?,
        order: SortOrder?
    ) : Any {
        val genreKey = genre?.key
        // A null order passes null as the sort; otherwise FontUtils.mapCategory turns it into the
        // value the data source expects.
        val sort = order?.let { FontUtils.mapCategory(it) }
        val videos2 = (dataSources.dataSource as ContentDataSource)
            .getCatalogueVideos(query, skip, size, genreKey, sort)
        // The default LoadSuccess has a count equal to defaultSorts.size (15) and holds those 15
        // placeholders.
        return videos2.mapTo(LoadSuccess(defaultSorts.size.toLong(), null, defaultSorts), ::mapToCatalogueVideos, null)
    }

    suspend fun getTrailers(skip: Int, size: Int, params: Map<String, String>?): Any {
        val trailers = (dataSources.dataSource as ContentDataSource)
            .getTrailersCatalogue(skip, size, params)

        val result = when (trailers) {
            is ApiResult.Success -> {
                val collection = trailers.data
                val cells = collection.items.map { VideoCellDto.fromNetwork(it) }
                // Only available cells are sent to the favorites lookup, so an unavailable cell is
                // always marked as not favorite.
                val availableIds = cells.filter { it.isAvailable }.map { it.content.id }

                val favoritesResult = (favoritesSources.dataSource as FavoritesDataSource).idsInFavorites(availableIds)
                // A failed favorites lookup gives an empty list, so every cell is marked not
                // favorite instead of the whole trailer result failing.
                val favorites = (favoritesResult as? ApiResult.Success)?.data ?: emptyList()

                // favorites is a List, so each contains is a linear scan: n cells against m ids
                // costs n×m comparisons.
                val updatedCells = cells.map { cell ->
                    UiUtils.withFavorite(cell, favorites.contains(cell.content.id))
                }
                // Items are replaced; the two fields after them fall back to their defaults.
                val updatedCollection = CollectionDto(
                    count = collection.count,
                    next = collection.next,
                    items = updatedCells,
                    title = collection.title,
                    subtitle = collection.subtitle,
                    sort = collection.sort
                )

                // The original response code is kept on the rebuilt success.
                ApiResult.Success(trailers.code, updatedCollection)
            }
            is ApiResult.Failure.Error -> ApiResult.Failure.Error(trailers.error)
            is ApiResult.Failure.HttpError -> ApiResult.Failure.HttpError(trailers.code, trailers.body)
            is ApiResult.Failure.SystemError -> ApiResult.Failure.SystemError(trailers.error)
        }
        return result.mapTo(LoadSuccess(), ::mapToTrailers, null)
    }

    suspend fun getVideoMeta(contentId: Long, type: MetadataHolder): Any {
        val dataSource = dataSources.dataSource as ContentDataSource
        // The exhaustive when maps each MetadataHolder case to the path segment passed to
        // getVideoMeta.
        val typeStr = when(type) {
            MetadataHolder.Movie -> "movies"
            MetadataHolder.Series -> "series"
            MetadataHolder.Season -> "seasons"
            MetadataHolder.Episode -> "episodes"
        }
        return dataSource.getVideoMeta(contentId, typeStr).mapTo(ContentDetails.empty(), ::mapToContentDetails, ErrorMapper())
    }

    companion object {
        /**
         * 15 entries, each the same CatalogueVideo2.placeholder, used as the catalogue default
         * above.
         */
        val defaultSorts: List<CatalogueVideo2> = listOf(*Array(15) { CatalogueVideo2.placeholder })
    }
}

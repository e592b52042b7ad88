/*
 * Holds the catalogue filters and turns them into the ordered list of visible catalogue tabs. The
 * filters start as Catalogue.DEFAULT and are replaced by each fetchState call. createPageList and
 * indexOfPage rebuild the list from the current filters on every call, so their results can change
 * after a fetch.
 */
package valvovia

import com.belroro.compose.catalogue.CatalogueTabItem
import com.belroro.compose.catalogue.CatalogueTabItems
import com.belroro.repositories.models.Catalogue
import timber.log.Timber

class CatalogueController(
    val repository: ContentRepository,
) {
    private var filters: Catalogue = Catalogue.DEFAULT

    fun indexOfPage(page: CatalogueTabItem): Int {
        // A page that is not in the current list, for example because its filter is now off, is
        // logged as a warning and maps to position 0.
        val index = createPageList().indexOf(page)
        if (index > -1)
            return index
        Timber.w("catalogue page not found. item = $page")
        return 0
    }

    /**
     * A tab is kept only when its filter flag is true. The survivors are then ordered by
     * sortOrder, not by their position in this array.
     */
    fun createPageList(): List<CatalogueTabItem> =
        arrayOf<CatalogueTabItem?>(
            CatalogueTabItems.Series.takeIf { filters.series },
            CatalogueTabItems.Movies.takeIf { filters.movies },
            CatalogueTabItems.Collections.takeIf { filters.collections },
            CatalogueTabItems.TvCatalogue.takeIf { filters.tv },
            CatalogueTabItems.DaznBroadcast.takeIf { filters.dazn },
            CatalogueTabItems.HBOMax.takeIf { filters.hboMax },
            CatalogueTabItems.Trailers.takeIf { filters.trailers },
            CatalogueTabItems.StudioXXX.takeIf { filters.paramountPlus },
            CatalogueTabItems.ForKids.takeIf { filters.kids },
            CatalogueTabItems.Kino1Tv.takeIf { filters.kino1Tv },
        ).filterNotNull().sortedWith { a, b -> a.sortOrder().compareTo(b.sortOrder()) }

    suspend fun fetchState() {
        val result = repository.loadCatalogue()

        filters = result.data
    }
}

/*
 * Maps a tab position to the analytics screen context for that tab, and finds the position of a
 * given tab. Both lookups use tabItems, which rebuilds the list from the catalogue field on every
 * call. Positions therefore hold only until refresh replaces the catalogue. Until then,
 * Catalogue.DEFAULT decides which tabs exist.
 */
package com.belroro.compose.catalogue

import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.Catalogue
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CatalogueScreensResolver @Inject constructor(
    private val commonRepository: CommonRepository
) {

    /**
     * Only refresh replaces this field. An index taken before a refresh may point at a different
     * tab afterwards.
     */
    private var catalogue: Catalogue = Catalogue.DEFAULT

    /**
     * An index out of range throws inside the list lookup, and the catch returns
     * SimpleScreenContext.EMPTY. For example, with three enabled tabs, index 5 gives EMPTY.
     */
    fun screenContextAt(index: Int): AnalyticsScreenContext = try {
        when (tabItems()[index]) {
            CatalogueTabItems.Series -> SimpleScreenContext("/series")
            CatalogueTabItems.Movies -> SimpleScreenContext("/movies")
            CatalogueTabItems.Kino1Tv -> SimpleScreenContext("/kino1tv")
            CatalogueTabItems.Collections -> SimpleScreenContext("/collections")
            CatalogueTabItems.Trailers -> SimpleScreenContext("/trailers")
            CatalogueTabItems.TvCatalogue -> SimpleScreenContext("/tv")
            CatalogueTabItems.StudioXXX -> SimpleScreenContext("/paramount-plus")
            CatalogueTabItems.ForKids -> SimpleScreenContext("/kids")

            // These two tabs use a Broadcast showcase context, while the others use plain path
            // contexts.
            CatalogueTabItems.DaznBroadcast -> ShowcaseScreenContext("/dazn", ShowcaseScreenContext.ScreenType.Broadcast)
            CatalogueTabItems.HBOMax -> ShowcaseScreenContext("/hbo-max", ShowcaseScreenContext.ScreenType.Broadcast)

            else -> SimpleScreenContext.EMPTY
        }
    } catch (e: Throwable) {
        SimpleScreenContext.EMPTY
    }

    /**
     * Throws instead of returning -1 when the current catalogue does not enable the item.
     */
    fun indexOfItem(item: CatalogueTabItem): Int {
        val idx = tabItems().indexOf(item)
        if (idx > -1)
            return idx
        throw kotlin.RuntimeException("catalogue page not found. item = $item")
    }

    // Tabs enabled by the current catalogue, ordered by their sort order
    fun tabItems(): List<CatalogueTabItem> = listOf(
        catalogue.series.yesNo(CatalogueTabItems.Series),
        catalogue.movies.yesNo(CatalogueTabItems.Movies),
        catalogue.collections.yesNo(CatalogueTabItems.Collections),
        catalogue.tv.yesNo(CatalogueTabItems.TvCatalogue),
        catalogue.dazn.yesNo(CatalogueTabItems.DaznBroadcast),
        catalogue.hboMax.yesNo(CatalogueTabItems.HBOMax),
        catalogue.trailers.yesNo(CatalogueTabItems.Trailers),
        catalogue.paramountPlus.yesNo(CatalogueTabItems.StudioXXX),
        catalogue.kids.yesNo(CatalogueTabItems.ForKids),

        catalogue.kino1Tv.yesNo(CatalogueTabItems.Kino1Tv),
    ).filterNotNull()
        .sortedBy { it.sortOrder() }

    /**
     * Turns each catalogue flag into its tab or into null, so filterNotNull drops disabled tabs.
     */
    private fun Boolean.yesNo(item: CatalogueTabItem): CatalogueTabItem? = if (this) item else null

    /**
     * If getCatalogue throws, the assignment is skipped and the previous catalogue stays.
     */
    suspend fun refresh() {
        catalogue = commonRepository.getCatalogue().data
    }

}

/*
 * Defines the catalogue tabs as a sealed set of seven singletons, each giving a title string and
 * building its page fragment. The companion holds two orderings: allFragments, used on tablets,
 * ends with Calendar, and defaultFragments leaves Calendar out. It also holds mutable index fields
 * that getFragments rewrites on the non-tablet path.
 */
package com.belroro.lists.catalogue

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.mvvm.catalogue.calendar.CatalogueCalendarFragment
import com.belroro.mvvm.catalogue.collections.CatalogueCollectionsFragment
import com.belroro.mvvm.catalogue.trailers.CatalogueTrailersFragment
import com.belroro.mvvm.catalogue.tv.CatalogueTvFragment
import com.belroro.mvvm.catalogue.video.CatalogueVideoFragment
import com.belroro.repositories.source.network.api.CatalogueType

sealed class CatalogueFragments : CatalogueFragmentsItem {

    object Series : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_catalogue_series)
        }

        /**
         * Ignores channelId and passes index to CatalogueVideoFragment with SERIES. Movies and
         * Kino1Tv do the same with their own CatalogueType.
         */
        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueVideoFragment.newInstance(CatalogueType.SERIES, index)
        }
    }

    object Movies : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_catalogue_movies)
        }

        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueVideoFragment.newInstance(CatalogueType.MOVIES, index)
        }
    }

    object Kino1Tv : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_catalogue_tv)
        }

        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueVideoFragment.newInstance(CatalogueType.KINO_1_TV, index)
        }
    }

    object TvCatalogue : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_tv_catalogue)
        }

        /**
         * The only tab that uses channelId, which it passes in the arguments bundle; index is
         * ignored.
         */
        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueTvFragment().apply {
                arguments = bundleOf("BUNDLE_CHANNEL_ID_KEY" to channelId)
            }
        }
    }

    object Collections : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_catalogue_collections)
        }

        /**
         * Collections, Trailers and Calendar ignore both arguments.
         */
        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueCollectionsFragment()
        }
    }

    object Trailers : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_catalogue_trailers)
        }

        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueTrailersFragment()
        }
    }

    object Calendar : CatalogueFragments() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.tabs_catalogue_calendar)
        }

        override fun createFragment(channelId: Int, index: Int): Fragment {
            return CatalogueCalendarFragment()
        }
    }

    companion object {
        /**
         * This order sets the tab order on tablets, and the index fields below are positions in
         * this list.
         */
        val allFragments = listOf(
            Series,
            Movies,
            Collections,
            Trailers,
            Kino1Tv,
            TvCatalogue,
            Calendar
        )

        /**
         * Same order as allFragments without Calendar, so the first six tabs sit at the same
         * positions in both lists.
         */
        val defaultFragments = listOf(
            Series,
            Movies,
            Collections,
            Trailers,
            Kino1Tv,
            TvCatalogue
        )

        /**
         * These start from allFragments: Series 0, Movies 1, Collections 2, Trailers 3, Kino1Tv 4,
         * TvCatalogue 5, Calendar 6.
         */
        var seriesIndex = allFragments.indexOf(Series)
        var moviesIndex = allFragments.indexOf(Movies)
        var collectionsIndex = allFragments.indexOf(Collections)
        var trailersIndex = allFragments.indexOf(Trailers)
        var kino1TvIndex = allFragments.indexOf(Kino1Tv)
        var tvCatalogueIndex = allFragments.indexOf(TvCatalogue)
        var calendarIndex = allFragments.indexOf(Calendar)

        /**
         * Tablets get allFragments and the index fields are left as they are. Otherwise the six
         * shared indexes are recomputed against defaultFragments, which with the current order
         * gives the same values, and calendarIndex is not reassigned.
         */
        fun getFragments(isTablet: Boolean): List<CatalogueFragments> {
            if (isTablet) {
                return allFragments
            }

            val fragments = defaultFragments
            seriesIndex = fragments.indexOf(Series)
            moviesIndex = fragments.indexOf(Movies)
            kino1TvIndex = fragments.indexOf(Kino1Tv)
            tvCatalogueIndex = fragments.indexOf(TvCatalogue)
            collectionsIndex = fragments.indexOf(Collections)
            trailersIndex = fragments.indexOf(Trailers)

            return fragments
        }
    }
}

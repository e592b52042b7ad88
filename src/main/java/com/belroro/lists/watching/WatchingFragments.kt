/*
 * Defines the fixed set of watching pages as objects of a sealed class, each holding a title
 * string resource and able to build a fresh fragment. The adapter chooses one of two ordered
 * lists, and list order becomes tab order.
 */
package com.belroro.lists.watching

import android.content.Context
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.mvvm.watching.download.WatchingDownloadFragment
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragment
import com.belroro.mvvm.watching.history.WatchingHistoryFragment
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragment

sealed class WatchingFragments(
    private val tittleR: Int
    ): WatchingFragmentsItem {
    override fun createFragment(): Fragment {
        // The when is exhaustive over the sealed objects, so a new object needs a branch here.
        // Each call returns a new fragment.
        return when(this) {
            is Favorites -> WatchingFavoritesFragment()
            is Downloads -> WatchingDownloadFragment()
            is History -> WatchingHistoryFragment()
            is Purchases -> WatchingPurchasesFragment()
        }
    }
    override fun getTitle(context: Context): String {
        return context.getString(tittleR)
    }

    companion object {
        val allItems: List<WatchingFragments> = listOf(
            Favorites,
            Downloads,
            History,
            Purchases
        )
        /**
         * Keeps the first three entries of allItems in the same order, so positions 0 to 2 stand
         * for the same pages in both lists.
         */
        val itemsWithoutPurchases: List<WatchingFragments> = listOf(
            Favorites,
            Downloads,
            History
        )
    }
    data object Favorites: WatchingFragments(R.string.favorites)
    data object Downloads: WatchingFragments(R.string.downloads)
    data object History: WatchingFragments(R.string.history)
    data object Purchases: WatchingFragments(R.string.title_my_purchases)
}

/*
 * Models the four tabs of the watching screen as singleton objects of a sealed class. Each object
 * supplies a title string resource, a numeric order and a composable that draws its screen. Every
 * Content call hands the shared scroll-state flow straight to that tab's screen.
 */
package com.belroro.compose.watching

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.watching.downloads.composable.DownloadsScreen
import com.belroro.compose.watching.favourites.compose.FavoritesScreen
import com.belroro.compose.watching.history.composable.HistoryScreen
import com.belroro.compose.watching.purchases.composable.PurchasesScreen
import kotlinx.coroutines.flow.SharedFlow

/**
 * Each tab has a distinct index from 0 to 3; Purchases declares its order after Content, but the
 * value order is unaffected.
 */
sealed class WatchingTabItems : WatchingTabItem {
    data object Favourites : WatchingTabItems() {
        override val titleRes: Int = R.string.watching_tab_favourites
        override val order: Int = 0

        @Composable
        override fun Content(scrollState: SharedFlow<Boolean>) {
            // The scroll-state flow is passed through unchanged, and the tab object keeps no state
            // of its own.
            FavoritesScreen(scrollState)
        }
    }

    data object Downloads : WatchingTabItems() {
        override val titleRes: Int = R.string.watching_tab_download
        override val order: Int = 1

        /**
         * Downloads and History carry media3's UnstableApi marker on Content, while Favourites and
         * Purchases do not.
         */
        @UnstableApi
        @Composable
        override fun Content(scrollState: SharedFlow<Boolean>) {
            DownloadsScreen(scrollState)
        }
    }

    data object History : WatchingTabItems() {
        override val titleRes: Int = R.string.watching_tab_history
        override val order: Int = 2

        @UnstableApi
        @Composable
        override fun Content(scrollState: SharedFlow<Boolean>) {
            HistoryScreen(scrollState)
        }
    }

    data object Purchases : WatchingTabItems() {
        override val titleRes: Int = R.string.watching_tab_purchases

        @Composable
        override fun Content(scrollState: SharedFlow<Boolean>) {
            PurchasesScreen(scrollState)
        }

        /**
         * The order is 3, so Purchases still comes last even though this line follows Content.
         */
        override val order: Int = 3
    }
}

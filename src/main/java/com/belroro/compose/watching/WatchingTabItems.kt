package com.belroro.compose.watching

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.watching.downloads.composable.DownloadsScreen
import com.belroro.compose.watching.favourites.compose.FavouritesScreen
import com.belroro.compose.watching.history.composable.HistoryScreen
import com.belroro.compose.watching.purchases.composable.PurchasesScreen
import kotlinx.coroutines.flow.SharedFlow

/**
 * Each tab has a distinct index from 0 to 3; Purchases declares its index after Content, but the
 * value order is unaffected.
 */
sealed class WatchingTabItems : WatchingTabItem {
    data object Favourites : WatchingTabItems() {
        override val title: Int = R.string.watching_tab_favourites
        override val index: Int = 0

        @Composable
        override fun Content(scrollState: SharedFlow<ScrollEvent>) {
            FavouritesScreen(scrollState)
        }
    }

    data object Downloads : WatchingTabItems() {
        override val title: Int = R.string.watching_tab_download
        override val index: Int = 1

        @UnstableApi
        @Composable
        override fun Content(scrollState: SharedFlow<ScrollEvent>) {
            DownloadsScreen(scrollState)
        }
    }

    data object History : WatchingTabItems() {
        override val title: Int = R.string.watching_tab_history
        override val index: Int = 2

        /**
         * Same opt-in propagation as Downloads.
         */
        @UnstableApi
        @Composable
        override fun Content(scrollState: SharedFlow<ScrollEvent>) {
            HistoryScreen(scrollState)
        }
    }

    data object Purchases : WatchingTabItems() {
        override val title: Int = R.string.watching_tab_purchases

        @Composable
        override fun Content(scrollState: SharedFlow<ScrollEvent>) {
            PurchasesScreen(scrollState)
        }

        override val index: Int = 3
    }
}

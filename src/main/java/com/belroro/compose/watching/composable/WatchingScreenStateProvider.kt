/*
 * Supplies four preview states for the watching screen: History or Downloads as the default tab,
 * each with an empty and a filled selection menu. The two Downloads states also carry a non-empty
 * header subtitle. The tabs are a fixed set of four sorted by their order value, and the default
 * tab index is looked up in that same sorted list, so it matches a pager page.
 */
package com.belroro.compose.watching.composable

import com.belroro.compose.watching.WatchingTabItem
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.compose.watching.ImageMenuItem
import com.belroro.compose.watching.WatchingScreenState
import com.belroro.compose.watching.WatchingTab
import com.belroro.compose.watching.WatchingTabItems

private class WatchingScreenStateProvider : PreviewParameterProvider<WatchingScreenState> {

    /**
     * Built once when the provider is created; each state gets its own freshly built tab list.
     */
    override val values: Sequence<WatchingScreenState> = sequenceOf(
        WatchingScreenState(
            tabs = sortedTabs(), selectionMenu = emptyList(), defaultSelectedTab = tabIndex(WatchingTabItems.History),
            headerSubTitle = ""
        ),
        WatchingScreenState(
            tabs = sortedTabs(),
            selectionMenu = selectionMenu(),
            defaultSelectedTab = tabIndex(WatchingTabItems.History),
            headerSubTitle = "",
        ),
        WatchingScreenState(
            tabs = sortedTabs(), selectionMenu = emptyList(), defaultSelectedTab = tabIndex(WatchingTabItems.Downloads),
            headerSubTitle = "Силиконовая долина"
        ),
        WatchingScreenState(
            tabs = sortedTabs(), selectionMenu = selectionMenu(), defaultSelectedTab = tabIndex(WatchingTabItems.Downloads),
            headerSubTitle = "Силиконовая долина"
        ),
    )

    /**
     * Page indices follow each item's order value, not the listing order here.
     */
    private fun sortedTabs(): List<WatchingTab> {
        return listOf(
            WatchingTabItems.Favourites,
            WatchingTabItems.Downloads,
            WatchingTabItems.History,
            WatchingTabItems.Purchases,
        ).sortedBy { it.order }.map { WatchingTab(it, "") }
    }

    /**
     * indexOfFirst would give -1 for an absent item; both lookups here use items from sortedTabs,
     * so they always find an index from 0 to 3.
     */
    private fun tabIndex(item: WatchingTabItem): Int = sortedTabs().indexOfFirst { it.tabItem == item }

    /**
     * Builds new item instances on each call, three in the order clear, select all, delete.
     */
    private fun selectionMenu() =
        listOf(
            ImageMenuItem.ClearSelection(),
            ImageMenuItem.SelectAll(), ImageMenuItem.DeleteSelected()
        )
}

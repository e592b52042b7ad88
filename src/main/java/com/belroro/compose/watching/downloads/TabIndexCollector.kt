/*
 * Watches bottom-tab index changes and ends delete-selection mode when the selected tab is
 * anything other than WATCHING.
 */
package com.belroro.compose.watching.downloads

import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.navigation.tab.bottom.menu.tabByIndex
import kotlinx.coroutines.flow.FlowCollector

class TabIndexCollector(
    private val model: WatchingDownloadViewModel
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // The Number is truncated with toInt, then resolved to a tab together with the current
        // token status.
        val selectedTab = tabByIndex(value.toInt(), model.accountManager.tokenStatus.value)
        if (selectedTab != BottomTab.WATCHING) {
            model.finishDeleteSelectedItems()
        }
    }
}

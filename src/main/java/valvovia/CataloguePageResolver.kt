package valvovia

import com.belroro.compose.watching.WatchingTabItem
import com.belroro.compose.watching.WatchingTabItems
import com.belroro.managers.auth.AccountManager
import timber.log.Timber

/**
 * An older copy of the live [com.belroro.compose.watching.WatchingScreenResolver]: the same tabs
 * ([WatchingTabItems]), but an unknown tab falls back to index 0 instead of failing.
 */
internal class CataloguePageResolver (val accountManager: AccountManager) {

    /**
     * The index refers to the sorted order from getPages, not insertion order.
     */
    fun getPageUrl(index: Int): String {
        try {
            val item = getPages()[index]
            if (item == WatchingTabItems.Favourites) {
                return "/my/favorite"
            }
            if (item == WatchingTabItems.Downloads) {
                return "/my/downloads"
            }
            if (item == WatchingTabItems.History) {
                return "/my/history"
            }
            if (item == WatchingTabItems.Purchases) {
                return "/my/purchase"
            }
        } catch (e: Throwable) {
            // any failure, such as an index outside the pages, yields an empty url
        }
        return ""
    }

    fun indexOfPage(item: WatchingTabItem): Int {
        val index = getPages().indexOf(item)
        if (index > -1) {
            return index
        }
        // An unknown item falls back to index 0 instead of failing.
        Timber.w("catalogue page not found. item = $item")
        return 0
    }

    fun getPages(): List<WatchingTabItem> {
        // The list is rebuilt on each call, so the kids state is read every time.
        val list = arrayListOf<WatchingTabItem>(WatchingTabItems.Favourites, WatchingTabItems.Downloads, WatchingTabItems.History)
        // Purchases are hidden in kids mode (tokenStatus), as in the live watching tabs.
        if (!accountManager.tokenStatus.value) {
            list.add(WatchingTabItems.Purchases)
        }
        // The tabs' own order sets the final order, so page indices depend on it.
        return list.sortedBy { it.order }
    }
}

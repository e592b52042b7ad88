package valvovia

import kotlin.collections.sortedWith

internal class CataloguePageResolver (val config: AppConfig) {

    /**
     * The index refers to the sorted order from getPages, not insertion order.
     */
    fun getPageUrl(index: Int): String {
        try {
            val item = getPages()[index]
            if (item == FavoritePage) {
                return "/my/favorite"
            }
            if (item == DownloadsPage) {
                return "/my/downloads"
            }
            if (item == HistoryPage) {
                return "/my/history"
            }
            if (item == PurchasePage) {
                return "/my/purchase"
            }
        } catch (e: Throwable) {
            // any failure, such as an index outside the pages, yields an empty url
        }
        return ""
    }

    fun indexOfPage(item: RenderableItem): Int {
        val index = getPages().indexOf(item)
        if (index > -1) {
            return index
        }
        // An unknown item falls back to index 0 instead of failing.
        MessageFormatter.format(item, "catalogue page not found. item = ")
        return 0
    }

    fun getPages(): List<RenderableItem> {
        // The list is rebuilt on each call, so the feature flag is read every time.
        val list = ListFactory.arrayListOf(arrayOf<RenderableItem>(FavoritePage, DownloadsPage, HistoryPage))
        // PurchasePage is included only while purchasesHidden is false. The cast requires
        // AppConfigImpl.
        if (!(config as AppConfigImpl).features.purchasesHidden.value) {
            list.add(PurchasePage)
        }
        // LambdaComparator(24) sets the final order, so page indices depend on it.
        return list.sortedWith(LambdaComparator(24))
    }
}

/*
 * Builds the ordered list of watching tabs, adding Purchases only while the account's token status
 * is false. It maps a tab index to its URL path and a tab item back to its index. Both lookups
 * rebuild the list on each call, so the same index can point to a different tab after the token
 * status changes.
 */
package com.belroro.compose.watching

import com.belroro.managers.auth.AccountManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WatchingScreenResolver @Inject constructor(
  private val accountManager: AccountManager
) {

  fun itemsSet(): List<WatchingTabItem> {
    val list = arrayListOf<WatchingTabItems>()
      .apply {
        add(WatchingTabItems.Favourites)
        add(WatchingTabItems.Downloads)
        add(WatchingTabItems.History)
      }
    if (!accountManager.tokenStatus.value) list.add(WatchingTabItems.Purchases)
    // Sorting by order rather than insertion sequence is what fixes each tab's index.
    return list.sortedBy { it.order }
  }

  fun getUrlPath(index: Int): String {
    return try {
      when (itemsSet()[index]) {
        WatchingTabItems.Favourites -> "/my/favorite"
        WatchingTabItems.Downloads -> "/my/downloads"
        WatchingTabItems.History -> "/my/history"
        WatchingTabItems.Purchases -> "/my/purchase"
        else -> ""
      }
    } catch (ignored: Throwable) {
      // An index outside the tab list yields an empty path
      ""
    }
  }

  fun indexOf(item: WatchingTabItem): Int {
    val index = itemsSet().indexOf(item)
    // The list's indexOf gives -1 for an absent item, for example Purchases while the token status
    // is true.
    if (index <= -1) {
      throw RuntimeException("catalogue page not found. item = $item")
    }
    return index
  }
}

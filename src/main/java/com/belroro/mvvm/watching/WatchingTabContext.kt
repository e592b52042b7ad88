package com.belroro.mvvm.watching

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import com.belroro.lists.watching.WatchingFragments
import com.belroro.managers.auth.AccountManager
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext

/**
 * The analytics context of the old watching tab at [index] of [WatchingFragments.allItems]: the
 * same paths as the live tabs (compose/watching/WatchingScreenResolver); an index outside the list
 * gives an empty path.
 */
fun watchingTabContext(index: Int): AnalyticsScreenContext = SimpleScreenContext(
    when (WatchingFragments.allItems.getOrNull(index)) {
        WatchingFragments.Favorites -> "/my/favorite"
        WatchingFragments.Downloads -> "/my/downloads"
        WatchingFragments.History -> "/my/history"
        WatchingFragments.Purchases -> "/my/purchase"
        null -> ""
    }
)

/**
 * True while the purchases tab is hidden: in kids mode ([AccountManager.tokenStatus]), as the live
 * watching tabs do.
 */
fun AccountManager.purchasesHiddenData(): MediatorLiveData<Boolean> =
    MediatorLiveData<Boolean>().apply {
        addSource(tokenStatus.asLiveData()) { value = it }
    }

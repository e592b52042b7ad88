/*
 * Holds the state shared by the watching screen and its tab fragments: the selected tab position,
 * whether a tab is selected, refreshing, page index, whether the tab is visible, and published
 * menu availability. selectTab and resetSelection change pageIndex and isTabSelected, and an init
 * observer derives isVisibleTab from those changes. onTabSelect sends a click event and a view
 * event to analytics.
 */
package com.belroro.mvvm.watching

import androidx.lifecycle.MutableLiveData
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import javax.inject.Inject

/**
 * The same view model is shared with the tab fragments, and it publishes their menu
 * availability.
 */
class WatchingViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    internal val accountManager: AccountManager
) : BaseViewModel(),
    OnSelectItemListener, MenuAvailablePublisher, OnTabSelectListener {

    val tabPosition = MutableLiveData(-1)
    val isTabSelected = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val pageIndex = MutableLiveData(0)
    val isVisibleTab = MutableLiveData(false)
    override val menuAvailable = MutableSafeLiveData(false)
    val menuCommander = WatchingMenuCommander()

    init {
        // isVisibleTab is recomputed only when isTabSelected changes, not when tabPosition
        // changes; for example, selected with tabPosition 1 gives true, and position 0 gives
        // false.
        isTabSelected.observeForever {
            isVisibleTab.value = it && tabPosition.value == 1
        }
    }

    fun resetSelection() {
        // postValue applies the values later on the main thread, so a read right after this still
        // sees the old values.
        pageIndex.postValue(0)
        isTabSelected.postValue(false)
    }

    fun selectTab(index: Int) {
        pageIndex.value = index
        // MutableLiveData notifies on every set, even with an equal value, so this guard keeps the
        // isVisibleTab observer from firing again.
        if (isTabSelected.value != true) {
            isTabSelected.value = true
        }
    }

    fun onTabSelect(pageTitle: String) {
        // The click event carries the page title as meta, and the view event that follows uses
        // default meta; both use the same screenName.
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ImWatchingMeta.BtnAction(pageTitle)
        }
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenName)
    }

}

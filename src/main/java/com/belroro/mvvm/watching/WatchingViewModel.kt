package com.belroro.mvvm.watching

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import javax.inject.Inject

/**
 * The same view model is shared with the tab fragments, and it mirrors their menu availability
 * into the base class's state.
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
    private val menuAvailable = MutableSafeLiveData(false)
    val menuCommander = WatchingMenuCommander()

    /**
     * Kept as a field so onCleared removes the same observer instance that init registered.
     */
    private val menuObserver = Observer<Boolean> {
        super.getMenuAvailable().value = it
    }

    init {
        menuAvailable.observeForever(menuObserver)
        // Recomputed only when isTabSelected changes, so a later change to tabPosition alone does
        // not update isVisibleTab.
        isTabSelected.observeForever {
            isVisibleTab.value = it && tabPosition.value == 1
        }
    }

    override fun getMenuAvailable(): MutableSafeLiveData<Boolean> {
        return menuAvailable
    }

    override fun onCleared() {
        menuAvailable.removeObserver(menuObserver)
    }

    /**
     * postValue can be called off the main thread; both values apply on a later main-thread pass,
     * not immediately.
     */
    fun resetSelection() {
        pageIndex.postValue(0)
        isTabSelected.postValue(false)
    }

    fun selectTab(index: Int) {
        pageIndex.value = index
        // Only sets true on the first selection, so observers are not re-notified when switching
        // between tabs.
        if (isTabSelected.value != true) {
            isTabSelected.value = true
        }
    }

    fun onTabSelect(pageTitle: String) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ImWatchingNavigationMeta(pageTitle)
        }
        analyticsHelper.logAction(AnalyticsAction.VIEW, screenName)
    }

}

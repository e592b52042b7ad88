/*
 * Holds the catalogue screen's tab list and a one-slot stream of tab indices. On creation it
 * collects the account manager's session flow and rebuilds the tabs on each emission.
 * Tab-selection actions switch the analytics screen context, and setData pushes an index out
 * through the event channel.
 */
package com.belroro.compose.catalogue

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.managers.auth.AccountManager
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogueViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val accountManager: AccountManager,
    internal val screensResolver: CatalogueScreensResolver,
) : BaseViewModel() {
    private val analyticsEnabled = true

    internal val mutableScreenState = MutableStateFlow(CatalogueScreenState.EMPTY)
    val screenState = mutableScreenState.asStateFlow()

    /**
     * Capacity one with DROP_OLDEST means send never suspends and only the newest unread index is
     * kept, so setData(2) then setData(5) with no receiver leaves just 5.
     */
    private val eventChannel = Channel<Int>(1, BufferOverflow.DROP_OLDEST)
    val events = eventChannel

    init {
        // Rebuilds the tabs whenever the account state changes.
        viewModelScope.launch {
            accountManager.isSessionValid.collectLatest {
                // Each tab pairs its item with the screen context found at that item's index in
                // the resolver.
                val tabs = screensResolver.tabItems().map { tabItem ->
                    CatalogueTab(tabItem, screensResolver.screenContextAt(screensResolver.indexOfItem(tabItem)))
                }
                mutableScreenState.update { state ->
                    state.copy(tabs = tabs)
                }
            }
        }
    }

    /**
     * Always true, because analyticsEnabled is a constant.
     */
    override fun needsUrlPath(): Boolean {
        return analyticsEnabled
    }

    fun accept(action: CatalogueScreenActions) {
        when (action) {
            is CatalogueScreenActions.OnTabSelect ->
                updateScreenContext(screensResolver.screenContextAt(action.index))
        }
    }

    fun setData(index: Int) {
        viewModelScope.launch {
            eventChannel.send(index)
        }
    }
}

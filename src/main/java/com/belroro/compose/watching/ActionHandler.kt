/*
 * Applies watching-screen actions to the view model. Tab selection logs a click, points the screen
 * context at the new tab's url path and stores the index in mutableState. Back and menu actions go
 * to headerSettingsConsumer, and page changes clear selection mode.
 */
package com.belroro.compose.watching

import androidx.lifecycle.viewModelScope
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.SimpleScreenContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

// Handles user actions coming from the watching screen
internal fun WatchingViewModel.accept(action: WatchingScreenActions) {
    val stateFlow = mutableState
    when (action) {
        is WatchingScreenActions.OnTabSelect -> {
            // Reselecting the current tab exits here, so nothing is logged or updated.
            if (action.index == stateFlow.value.selectedTab) return
            val prevIndex = stateFlow.value.selectedTab
            val selectedIndex = action.index
            // A previous index of -1 means no tab was selected yet, so no click is logged.
            if (prevIndex > -1) {
                // The selected index must be within the resolver's tabs.
                val tabId = screensResolver.getUrlPath(selectedIndex)
                analyticsHelper.trackEvent(
                    action = AnalyticsAction.CLICK,
                    urlPath = screenContext.urlPath,
                ) { mapOf("name" to tabId) }
            }
            updateScreenContext(SimpleScreenContext(screensResolver.getUrlPath(selectedIndex)))
            stateFlow.update { it.copy(selectedTab = action.index) }
        }

        WatchingScreenActions.Back, is WatchingScreenActions.OnMenuAction -> {
            val menuAction = when (action) {
                WatchingScreenActions.Back -> MenuActions.Back
                is WatchingScreenActions.OnMenuAction -> action.menuAction
                else -> return
            }
            // The send runs inside viewModelScope, so it is cancelled once the view model is
            // cleared.
            viewModelScope.launch { headerSettingsConsumer.sendAction(menuAction) }
        }

        // This action only clears the selection mode.
        WatchingScreenActions.ChangingPage -> stateFlow.update { it.copy(selectionMode = false) }

        WatchingScreenActions.OnLeftScreen -> Unit
    }
}

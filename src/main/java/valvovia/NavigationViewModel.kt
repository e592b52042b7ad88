/*
 * Runs a tab bar. handleEvent passes each TabSelectEvent to a private handler, which calls the
 * TabNavigator, logs a click when the tab really changes, and updates the exposed
 * MultiTabScreenState. The selected index is read from a ScreenStore chosen once at construction
 * by the trial flag. Each index is mapped to a Tab with a fresh read of that same flag. All writes
 * to _uiState use compare-and-set retry loops, so a concurrent update is retried rather than
 * overwritten.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import com.belroro.repositories.models.NavigationMode
import com.belroro.repositories.downloads.DownloadRepository
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

class NavigationViewModel(
    appearanceRepository: ScreenStore,
    deviceRepository: ScreenStore,
    val appState: ScreenStore,
    val inputRepository: AnalyticsSender,
    val navigationManager: TabNavigator,
    val hotkeyManager: AdPlayerRouter,
    val keyMapRepository: DownloadRepository,
    val settingsRepository: AccountManager,
    val eventRouter: AnalyticsTracker,
    val deviceInfo: DeviceInfo2
) : BaseViewModel() {

    /**
     * Chosen once, when the view model is built. A later change of the trial flag does not swap
     * the store, while tabFromIndex calls read the flag again each time.
     */
    val uiStateHolder: ScreenStore =
        if (this.isTrialActive()) deviceRepository else appearanceRepository

    /**
     * The navigation mode starts as UNKNOWN until onNavigationModeChanged reads the system
     * setting.
     */
    val _uiState: MutableStateFlow<MultiTabScreenState> =
        MutableStateFlow(MultiTabScreenState(ScreenConfig.DEFAULT, null, true, NavigationMode.UNKNOWN))

    val uiState: StateFlow<MultiTabScreenState> = _uiState.asStateFlow()

    /**
     * The cast to AccountManagerImpl means any other AccountManager makes every caller throw
     * ClassCastException. The flag is the flow's current value, read synchronously.
     */
    fun isTrialActive(): Boolean = (settingsRepository as AccountManagerImpl).trialActive.flow.value as Boolean

    init {
        // Tells the navigator which tab the chosen store currently holds as selected.
        viewModelScope.launch {
            val selectedTab = ComposeHelpers6.tabFromIndex(
                (uiStateHolder.getCurrent() as MultiScreenState).selected,
                isTrialActive()
            )
            navigationManager.onTabChanged(selectedTab)
        }

        viewModelScope.launch {
            // Checked once at launch, not observed, so enabling it later does not show the
            // Downloads tab.
            if (keyMapRepository.isEnabled) {
                navigationManager.showTab(Tab.Downloads)
            }
        }
    }

    fun handleEvent(event: TabSelectEvent) {
        // Any event subtype without a branch here throws NoWhenBranchMatchedException instead of
        // being ignored.
        return when (event) {
            is OnTabSelect -> {
                val index = event.targetTabIndex
                handleTabSelected(index, event.name)
            }

            is OnWatchingSelect -> {
                this.onWatchingSelected()
            }

            OnGeneralSelect -> {
                this.onGeneralSelected()
            }

            OnNavigationModeChange -> {
                this.onNavigationModeChanged()
            }

            else -> throw NoWhenBranchMatchedException()

        }
    }


    private fun handleTabSelected(index: Int, name: String) {

        // The clear runs in its own coroutine, so it may finish after the navigation below.
        viewModelScope.launch {
            inputRepository.clear()
        }
        // The previous tab comes from the store's selected index, not from _uiState.
        val previousTab = ComposeHelpers6.tabFromIndex(
            (uiStateHolder.getCurrent() as MultiScreenState).selected,
            isTrialActive()
        )

        val newTab = ComposeHelpers6.tabFromIndex(index, isTrialActive())
        // A different tab counts as a switch, which logs a click and navigates. Picking the same
        // tab again is a reselect and goes to the else branch.
        if (previousTab != newTab) {
            eventRouter.trackEvent(
                EventType4.CLICK,
                QueryChannelHolder.currentQuery,
                TrackingAction(name, 2)
            )
            when (newTab) {
                Tab.Settings -> {

                    navigationManager.refreshSettingsTab()

                    if (deviceInfo.isLargeScreen()) {
                        NavigationHelpers.openTab(appState, 0)
                    }

                }

                Tab.Search -> {

                    navigationManager.navigateToTab(Tab.Search, SearchCommand())

                }

                Tab.Catalogue -> {
                    navigationManager.showCatalogueItem()
                }

                Tab.General -> {
                    navigationManager.showGeneralTab()

                }

                Tab.Watching -> {
                    navigationManager.showWatchingTab(0)

                }

                else -> {

                }
            }
        } else {
            // On a reselect every tab reports onTabChanged again. For Settings on a large screen,
            // when the current account is not Account.EMPTY, the active player is also dismissed.
            when (previousTab) {
                Tab.Settings -> {
                    if (deviceInfo.isLargeScreen()) {
                        navigationManager.onTabChanged(previousTab)
                        if ((settingsRepository as AccountManagerImpl).currentAccount.flow.value as Account != Account.EMPTY) {

                            hotkeyManager.activePlayer().dismiss()
                        }

                    } else {
                        navigationManager.onTabChanged(previousTab)
                    }
                }

                else -> {
                    navigationManager.onTabChanged(previousTab)
                }
            }
        }

        // Runs for both switch and reselect. If index maps to Tab.Watching,
        // showDownloadProgressBar becomes false; for Search it becomes true.
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(
                showDownloadProgressBar =
                    ComposeHelpers6.tabFromIndex(index, isTrialActive()) != Tab.Watching
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                return // State updated successfully
            }
            // If the comparison fails, the loop repeats and tries again with the new _uiState
        }
    }

    private fun onWatchingSelected() {
        // Passes 1, where the tab-selection path passes 0 to the same method.
        navigationManager.showWatchingTab(1)
        // The progress bar is hidden whatever the current tab is.
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(showDownloadProgressBar = false)
            if (_uiState.compareAndSet(currentState, newState)) {
                return
            }
        }
    }


    private fun onGeneralSelected() {

        navigationManager.showGeneralTab()
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(showDownloadProgressBar = false)
            if (_uiState.compareAndSet(currentState, newState)) {
                return
            }
        }
    }

    private fun onNavigationModeChanged() {

        // The setting is read again on every retry, so a lost race also picks up its newest value.
        while (true) {
            val currentState = _uiState.value
            // Maps the system "navigation_mode" setting to a known mode
            val modeCode = Settings.Secure.getInt(
                deviceInfo.context.contentResolver,
                "navigation_mode",
                -1
            )
            // The default -1 applies when the setting is absent. Both -1 and any code missing from
            // NavigationMode.all fall back to UNKNOWN.
            val mode = NavigationMode.all.find { it.code == modeCode } ?: NavigationMode.UNKNOWN
            val newState = currentState.copy(navigationMode = mode)
            if (_uiState.compareAndSet(currentState, newState)) {
                return
            }

        }
    }


}

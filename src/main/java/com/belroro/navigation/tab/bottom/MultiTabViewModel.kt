/*
 * Backs the bottom-tab screen with one MultiTabScreenState flow that the UI reads, and takes user
 * events back through onAction. The kids flag from the account manager picks the tab set and the
 * navigation model. The account flow drives the active-download banner, and tab clicks go to the
 * router, the selected-index channel and analytics. refreshState runs at construction and again on
 * each resume, so the navigation mode follows the device settings.
 */
package com.belroro.navigation.tab.bottom

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.TopScreenUrlPath
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.navigation.tab.bottom.menu.generalTabs
import com.belroro.navigation.tab.bottom.menu.kidsTabs
import com.belroro.navigation.tab.bottom.menu.tabByIndex
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.DownloadState
import com.belroro.router.MainRouter
import com.belroro.router.NavigationConst
import com.belroro.utils.DeviceType
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.multiscreen.selectContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * ViewModel for the screen with bottom tab navigation
 */
@HiltViewModel
class MultiTabViewModel @Inject constructor(
    @Named(NavigationConst.MULTI_MODEL) defaultMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    @Named(NavigationConst.MULTI_KIDS_MODEL) kidsMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    @Named(NavigationConst.MULTI_SETTINGS_MODEL) val settingsNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    @Named("SelectedTabIndexChannel") val selectedTabIndexChannel: Channel<Int>,
    val mainRouter: MainRouter,
    private val downloadRepository: DownloadRepository,
    private val accountManager: AccountManager,
    private val analyticsHelper: AnalyticsHelper,
    private val deviceRepository: DeviceRepository,
) : BaseViewModel() {

    /**
     * Read once at construction, so a later change of device type is not seen by this view model.
     */
    val isTablet: Boolean = deviceRepository.getDeviceType() == DeviceType.TABLET

    /**
     * Chosen once from the kids flag at construction, so a later profile switch changes the tabs
     * in state but not this navigation model.
     */
    val currentNavigation = if (isKidsMode()) {
        kidsMultiTabNavigation
    } else {
        defaultMultiTabNavigation
    }

    private val mutableState = MutableStateFlow(MultiTabScreenState())
    val state: StateFlow<MultiTabScreenState> = mutableState.asStateFlow()

    init {
        refreshState()

        viewModelScope.launch {
            // Once a true value has passed, later false values are no longer dropped, so leaving
            // kids mode switches the tabs back to generalTabs. Until the first true arrives, the
            // state keeps the tabs it was created with.
            accountManager.tokenStatus
                .dropWhile { !it } // Skip emissions until isKids is true
                .collectLatest { isKids ->
                    mutableState.update {
                        it.copy(
                            tabs = if (isKids) kidsTabs else generalTabs,
                            isKidsProfile = isKids
                        )
                    }
                }
        }

        viewModelScope.launch {
            // collectLatest cancels the inner download collection whenever a new account is
            // emitted, so the banner only ever follows the current profile.
            accountManager.accountFlow.collectLatest { account ->
                if (account.isEmpty().not()) {
                    // Only in-progress or paused downloads of this profile id are observed. The
                    // first entry feeds the banner, and an empty list sets it to null.
                    val downloadFlow = downloadRepository.observeDownloadStateAndVideos(
                        listOf(DownloadState.IN_PROGRESS, DownloadState.PAUSED),
                        listOf(account.tokenInfo.profileId)
                    )
                    downloadFlow.collectLatest { list ->
                        val firstDownload = list.firstOrNull()

                        mutableState.update {
                            it.copy(
                                firstActiveDownload = firstDownload,
                            )
                        }
                    }

                } else {
                    mutableState.update {
                        it.copy(
                            firstActiveDownload = null,
                        )
                    }
                }
            }
        }
    }

    fun onAction(event: MultiTabScreenActions) {
        when (event) {
            is MultiTabScreenActions.OnTabSelect -> {
                // Sent in its own coroutine so onAction never suspends. If the channel cannot take
                // the value yet, only this coroutine waits.
                viewModelScope.launch {
                    selectedTabIndexChannel.send(event.targetTabIndex)
                }
                // Read from the navigation model before any router call below, so it reflects the
                // tab that was shown when the click happened.
                val previousTab = tabByIndex(currentNavigation.navigationState.selected, isKidsMode())
                val selectedTab = tabByIndex(event.targetTabIndex, isKidsMode())
                val settingsNav = settingsNavigation


                // Analytics and the per-tab router calls run only when the tab actually changes. A
                // repeat click on the same tab goes to the else branch.
                if (previousTab != selectedTab) {
                    analyticsHelper.trackEvent(
                        action = AnalyticsAction.CLICK,
                        urlPath = TopScreenUrlPath.currentPath,
                    ) {
                        mapOf("element" to event.name)
                    }

                    when (selectedTab) {
                        BottomTab.GENERAL -> {
                            mainRouter.openMainScreen()
                        }

                        BottomTab.CATALOGUE -> {
                            mainRouter.openPlayerAt()
                        }

                        BottomTab.SEARCH -> {
                            mainRouter.openHome()
                        }

                        BottomTab.WATCHING -> {
                            mainRouter.openTabIndex(0)
                        }

                        BottomTab.SETTINGS -> {
                            mainRouter.openSettingsHome()
                            if (isTablet){
                                // On tablets, container 0 of the settings navigation is also
                                // selected after the settings home is opened.
                                settingsNav.selectContainer(0)
                            }
                        }

                        else -> {

                        }
                    }
                } else {
                    // Selecting settings again on a tablet selects tab 0 of the settings navigation
                    // instead of asking the router to select the tab.
                    if (selectedTab == BottomTab.SETTINGS && isTablet){
                        settingsNav.selectContainer(0)
                    }else {
                        // Reached on a repeat click of any tab other than settings, or of settings
                        // on a phone.
                        mainRouter.selectBottomTab(selectedTab)
                    }
                }


                // The bar is hidden only when the target is WATCHING. For example, selecting the
                // WATCHING index sets it false, and any other index sets it true.
                mutableState.update {
                    it.copy(
                        showDownloadProgressBar = (tabByIndex(
                            index = event.targetTabIndex,
                            isKids = isKidsMode()
                        ) != BottomTab.WATCHING)
                    )
                }
            }

            MultiTabScreenActions.OnResume -> {
                refreshState()
            }

            is MultiTabScreenActions.OnDownloadBarClick -> {
                // Opens router tab index 1 and hides the bar. It stays hidden until the next tab
                // select or back action.
                mainRouter.openTabIndex(1)
                mutableState.update {
                    it.copy(showDownloadProgressBar = false)
                }
            }

            MultiTabScreenActions.OnBack -> {
                mainRouter.openMainScreen()
                // Back always shows the bar again, whatever tab was active.
                mutableState.update {
                    it.copy(showDownloadProgressBar = true)
                }
            }
        }
    }

    private fun isKidsMode(): Boolean {
        // Reads the current value without subscribing, so each call sees the flag as it is at that
        // moment.
        return accountManager.tokenStatus.value
    }

    fun refreshState() {
        mutableState.update {
            it.copy(
                navigationMode = deviceRepository.getNavigationMode()
            )
        }
    }

}

/*
 * Drives a settings screen. It holds a SettingsScreenState in a mutable state flow, exposes it
 * read-only as uiState, and updates it from flag, auth and subscription flows started in init.
 * handleAction maps each ScreenAction to analytics tracking, to navigation through the router or
 * tab navigator, or to a state change. Profile switching is gated by the subscription flag and by
 * the profile's requiresCheck. State writes use compare-and-set retry loops so concurrent updates
 * are not lost.
 */
package valvovia

import com.belroro.compose.settings.SettingsScreenState

import com.belroro.managers.auth.AccountManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import com.belroro.base.BaseViewModel

class MainViewModel2(
    private val accountManager: AccountManager,
    private val router: AdPlayerRouter,
    private val tabNavigator: TabNavigator,
    private val deviceInfo: DeviceInfo2,
    private val analytics: AnalyticsTracker,
    private val billingRepository: BillingRepository2,
    private val eventTracker: DialogResolver,
    flagStore: SettingsFlagStore
) : BaseViewModel() {

    override val isEnabled: Boolean = true
    /**
     * Every write to this flow goes through a compareAndSet loop on a copy of the current value.
     */
    private val state: MutableValueFlow<SettingsScreenState>
    private val stateView: StateFlowHolder
    val uiState: ObservableState
        get() = stateView
    private val accountCallback: ViewModelCallback

    init {
        val bindTvMenuVisible = flagStore.bindTvMenuVisible
        // The flag's current value seeds the first state synchronously, and the collector launched
        // below keeps it updated afterwards.
        val isBindTvMenuVisible = bindTvMenuVisible.source.value as Boolean
        // The first state has five placeholder profiles, selected index 0 and no connection error.
        state = MutableStateFlow(
            SettingsScreenState(isBindTvMenuVisible, false, placeholderProfiles, 0, ConnectionType.NO_ERROR)
        )
        stateView = ErrorSupport.asReadOnly(state)
        // The cast requires accountManager to also implement AuthRepository2; if it does not,
        // construction fails with ClassCastException.
        val authRepository = accountManager as AuthRepository2
        accountCallback = ViewModelCallback(authRepository.accountChanges, this, 11)
        // All three flows are collected in viewModelScope, so their collection is bound to this
        // view model's lifetime.
        FlowLauncher.launchIn(
            FlowTransform(bindTvMenuVisible, SettingsFlowHandler(this, null, 0), 2),
            ComposeHelpers5.viewModelScope(this)
        )
        FlowLauncher.launchIn(
            FlowTransform(authRepository.autoActivationState, ScreenFlowHandler(this, null, 15), 2),
            ComposeHelpers5.viewModelScope(this)
        )
        FlowLauncher.launchIn(
            FlowTransform(authRepository.subscriptionState, SettingsFlowHandler(this, null, 1), 2),
            ComposeHelpers5.viewModelScope(this)
        )
        CoroutineBuilders.launch(
            ComposeHelpers5.viewModelScope(this),
            null,
            null,
            SettingsInitTask(this, null, 0),
            3
        )
        // resetState runs last, after state and the collectors exist, so its task starts from the
        // initial state.
        resetState()
    }

    override fun onScreenShown() {
        // The view event is tracked only when isTabletOrTv returns false.
        if (!deviceInfo.isTabletOrTv()) {
            analytics.track(
                type = EventType4.VIEW,
                screen = screenInfo.screenName()
            )
        }
    }

    fun handleAction(action: ScreenAction) {
        when (action) {
            is RefreshAction -> resetState()
            is ProfileSelectedAction -> {
                val screen = action.profile
                val incomingProfile = action.index
                val currentProfile = state.value.selectedIndex
                // A tap proceeds only when it picks a different index and the subscription flag is
                // false. For example, with selectedIndex 2, tapping index 2 does nothing.
                if (currentProfile != incomingProfile &&
                    !((accountManager as AuthRepository2).subscriptionState.source.value as Boolean)
                ) {
                    // Profiles that need a check leave the selection unchanged. A click is
                    // tracked, then KID dispatches a NavigateCommand and any other profile opens
                    // the profile gate.
                    if (screen.requiresCheck()) {
                        analytics.track(
                            type = EventType4.CLICK,
                            screen = screenInfo.screenName(),
                            sendBody = ProfileEventBody(screen, 3)
                        )
                        if (screen == Profile.KID) {
                            val payload = EmptyPayload()
                            val navHost = router.navHost
                            val command = NavigateCommand(payload)
                            navHost.commands.dispatch(command, *emptyArray<RouteOption>())
                        } else {
                            router.openProfileGate(false)
                        }
                    } else {
                        // The loop re-reads and retries until no other write has landed between
                        // the read and the swap.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(value, value.copy(selectedIndex = incomingProfile))) break
                        }
                        // The profile task is launched in a scope built from Dispatchers.Main, not
                        // in viewModelScope.
                        CoroutineBuilders.launch(
                            CoroutineScopeUtils.scopeOf(Dispatchers.Main), null, null,
                            ViewModelTask(this, screen, null, 16), 3
                        )
                    }
                }
            }
            is OpenProfilesAction -> {
                analytics.track(
                    type = EventType4.CLICK,
                    screen = screenInfo.screenName(),
                    sendBody = ScreenEventBody(this, 2)
                )
                // Here replace is always false, whereas the PROFILES menu item asks
                // routeOptions.shouldReplace.
                AccountSettingsNav.navigate(router.navigator(), ProfilesParams(), false, 6)
            }
            is BackAction -> router.goBack()
            CancelAction -> CancelKt.close(router, null, 3)
            is MenuItemClickAction -> {
                val isTabletOrTv = deviceInfo.isTabletOrTv()
                analytics.track(
                    type = EventType4.CLICK,
                    screen = screenInfo.screenName(),
                    sendBody = MenuEventBody(isTabletOrTv, this, action, 2)
                )
                val menuItem = action.item
                // Most items navigate through AccountSettingsNav, with replacement decided by
                // routeOptions. DEVICES and BIND_TV use dedicated router methods instead.
                when (menuItem) {
                    SettingsMenuItem.PROFILES -> {
                        AccountSettingsNav.navigate(router.navigator(), ProfilesEvent(), router.routeOptions.shouldReplace(), 2)
                    }
                    SettingsMenuItem.PURCHASES -> {
                        AccountSettingsNav.navigate(router.navigator(), PurchasesEvent(), router.routeOptions.shouldReplace(), 2)
                    }
                    SettingsMenuItem.DOWNLOADS -> {
                        AccountSettingsNav.navigate(router.navigator(), DownloadsParams(), router.routeOptions.shouldReplace(), 2)
                    }
                    SettingsMenuItem.DEVICES -> {
                        router.openDevices()
                    }
                    SettingsMenuItem.ACCOUNT -> {
                        AccountSettingsNav.navigate(router.navigator(), AccountSettingsParams(), router.routeOptions.shouldReplace(), 2)
                    }
                    SettingsMenuItem.HELP -> {
                        AccountSettingsNav.navigate(router.navigator(), HelpEvent(), router.routeOptions.shouldReplace(), 2)
                    }
                    SettingsMenuItem.BIND_TV -> router.openBindTv("", false)
                }
            }
            is SearchAction -> tabNavigator.open(Screen(), false)
            is ReturnAction -> router.navigator().pop()
        }
    }

    /**
     * Called from init and on RefreshAction. It clears the connection error first, then launches a
     * task in viewModelScope.
     */
    fun resetState() {
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, value.copy(connectionType = ConnectionType.NO_ERROR))) break
        }
        CoroutineBuilders.launch(ComposeHelpers5.viewModelScope(this), null, null,
            ViewModelTask(this, null, 15), 3)
    }

    override fun onCleared() {
        // eventTracker is stopped before the base class clears the view model.
        eventTracker.stop()
        super.onCleared()
    }

    companion object {
        /**
         * The five EMPTY entries fill the profile list until the state is replaced.
         */
        private val placeholderProfiles: List<Profile> = ListUtils.of(
            Profile.EMPTY, Profile.EMPTY, Profile.EMPTY,
            Profile.EMPTY, Profile.EMPTY
        )
    }
}

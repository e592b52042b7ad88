/*
 * The ViewModel behind the settings screen keeps one SettingsScreenState in a StateFlow that the
 * UI observes. That state is built from the device type and billing provider at construction and
 * from AccountManager flows for network errors, processing and profiles. User input enters through
 * onAction, which usually logs an analytics click event first and then hands off to
 * SettingsRouter, MainRouter, AppLauncher or AccountManager. refresh clears the error, syncs
 * accounts on the IO dispatcher and sends the user to the purchase screen if the account is still
 * empty once the sync finishes.
 */
package com.belroro.compose.settings

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.SettingsScreenAction.Back
import com.belroro.compose.settings.SettingsScreenAction.OnChangeProfilesClick
import com.belroro.compose.settings.SettingsScreenAction.OnDebugClick
import com.belroro.compose.settings.SettingsScreenAction.OnLegalClick
import com.belroro.compose.settings.SettingsScreenAction.OnMenuClick
import com.belroro.compose.settings.SettingsScreenAction.OnProfileClick
import com.belroro.compose.settings.SettingsScreenAction.OnRefresh
import com.belroro.compose.settings.SettingsScreenAction.OnTabSelecting
import com.belroro.compose.settings.SettingsScreenAction.OnToSubscriptionClick
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.compose.settings.menu.phoneMenuItems
import com.belroro.compose.settings.menu.tabletMenuItems
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.Profile
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.DeviceType
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.SimpleScreenContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
    private val appLauncher: AppLauncher,
    private val deviceRepository: DeviceRepository,
    private val billingManager: BillingManager,
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
    private val dialogResolver: DialogResolver
) : BaseViewModel() {

    private val isTablet = deviceRepository.getDeviceType() == DeviceType.TABLET

    /**
     * Read once at construction; any device type other than PHONE gets the tablet menu items in
     * init.
     */
    private val isPhone = deviceRepository.getDeviceType() == DeviceType.PHONE

    private val _state = MutableStateFlow(
        SettingsScreenState()
    )
    val uiState: StateFlow<SettingsScreenState> = _state.asStateFlow()

    /**
     * Maps each profile list emission to the list the screen shows and, as a side effect, writes
     * selectedIndex. It only runs while the collector started in init is active.
     */
    val profiles = accountManager.profilesState.map { profileList ->
        val activeUserId = accountManager.accountFlow.value.tokenInfo.profileId
        // indexOfFirst yields -1 when no profile matches the active profileId, so no row is
        // selected.
        val selectedIndex = accountManager.profilesState.value.indexOfFirst { it.id == activeUserId }
        _state.update {
            it.copy(
                selectedIndex = selectedIndex,
            )
        }

        // With no profiles, the five shared IS_STUB placeholders from defaultProfiles are shown
        // instead.
        if (profileList.isEmpty()) {
            defaultProfiles
        } else if (profileList.size < 5) {
            // Below five profiles, placeholder rows for adding profiles are appended. For example,
            // 3 profiles with a valid session become 5 entries (3 real, EMPTY_ADULT, EMPTY_KID),
            // and without a valid session they become 4. Five or more profiles pass through
            // unchanged.
            profileList.toMutableList().apply {
                add(Profile.EMPTY_ADULT)
                if (accountManager.isSessionValid.value) {
                    add(Profile.EMPTY_KID)
                }
            }
        } else {
            profileList
        }
    }

    /**
     * Steps run in this order: menu and billing flags are set, then the flow collectors start,
     * then refresh triggers the first sync.
     */
    init {
        _state.update {
            it.copy(
                menuItems = if (isPhone) {
                    phoneMenuItems
                } else {
                    tabletMenuItems
                },
                isGooglePlay = billingManager.paymentProvider == "googleplay",
            )
        }

        // Both this collector and the isProcessing one below write isLoading, so whichever flow
        // emitted last decides the value. A visible network error clears loading, and a hidden one
        // sets it.
        accountManager.netErrorFlow.onEach { netError ->
            _state.update {
                it.copy(
                    isLoading = !netError.visible,
                    netErrorType = netError.errorType
                )
            }
        }.launchIn(viewModelScope)

        accountManager.isProcessingFlow.onEach { isProcessing: Boolean ->
            _state.update {
                it.copy(isLoading = isProcessing)
            }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // Collecting here is what drives the map above, so both profiles and selectedIndex
            // reach uiState through this single collector.
            profiles.collect { profiles ->
                _state.update {
                    it.copy(
                        profiles = profiles,
                    )
                }
            }
        }

        refresh()
    }

    /**
     * The VIEW event is sent only on phones. On tablets, refresh sets the screen context to the
     * profiles path instead.
     */
    override fun onScreenTop() {
        if (deviceRepository.getDeviceType() == DeviceType.PHONE) {
            analyticsHelper.trackEventWithDefaultMeta(
                action = AnalyticsAction.VIEW,
                urlPath = screenContext.urlPath,
            )
        }
    }

    fun onAction(action: SettingsScreenAction) {
        when (action) {
            Back -> {
                settingsRouter.close()
            }

            is OnMenuClick -> {
                // The rawMeta lambda resolves the menu item's title string and uses it as the
                // event label.
                analyticsHelper.trackEvent(
                    action = AnalyticsAction.CLICK,
                    urlPath = screenContext.urlPath,
                    rawMeta = {
                        EventMeta.SettingsMeta.MenuItemClick(
                            resReader.getString(action.item.titleRes)
                        )
                    }
                )

                when (action.item) {
                    SettingsMenuItem.PROFILES -> settingsRouter.showProfiles()
                    SettingsMenuItem.PURCHASES -> settingsRouter.showPurchases()
                    SettingsMenuItem.DOWNLOADS -> settingsRouter.showDownloads()
                    SettingsMenuItem.DEVICES -> settingsRouter.showDevices()
                    SettingsMenuItem.ACCOUNT -> settingsRouter.showAccount()
                    SettingsMenuItem.HELP -> settingsRouter.showHelp()
                    // BIND_TV opens the bind screen with an empty string and false as its
                    // arguments.
                    SettingsMenuItem.BIND_TV -> settingsRouter.showBindTv("", false)
                }
            }

            is OnChangeProfilesClick -> {
                analyticsHelper.trackEvent(
                    action = AnalyticsAction.CLICK,
                    urlPath = screenContext.urlPath,
                    rawMeta = {
                        EventMeta.SettingsMeta.BtnClick(
                            resReader.getString(R.string.settings_change_profiles)
                        )
                    }
                )

                settingsRouter.showChangeProfiles()
            }

            is OnToSubscriptionClick -> {
                analyticsHelper.trackEvent(
                    action = AnalyticsAction.CLICK,
                    urlPath = screenContext.urlPath,
                    rawMeta = {
                        EventMeta.SettingsMeta.BtnClick(
                            resReader.getString(R.string.purchases_to_subscription)
                        )
                    }
                )

                // Passes both a string resource id and a literal URL to AppLauncher.
                appLauncher.openUrl(
                    R.string.google_play_subscription_url,
                    "https://play.google.com/store/account/subscriptions?package=com.belroro"
                )
            }

            is OnProfileClick -> {
                val position = action.index

                // Tapping the profile that is already selected does nothing.
                if (_state.value.selectedIndex != position) {
                    if (accountManager.isProcessingFlow.value) {
                        // Ignore clicks while loading
                    } else {
                        // Empty profiles are the placeholder rows added by the profiles flow. The
                        // kid placeholder opens kid profile creation, and any other placeholder is
                        // passed to editProfile.
                        if (action.profile.isEmpty) {
                            analyticsHelper.trackEvent(
                                action = AnalyticsAction.CLICK,
                                urlPath = screenContext.urlPath,
                                rawMeta = {
                                    EventMeta.SettingsMeta.BtnClick(
                                        if (action.profile == Profile.EMPTY_KID) {
                                            resReader.getString(R.string.profile_add_kids_profile)
                                        } else {
                                            resReader.getString(R.string.profile_add_profile)
                                        }
                                    )
                                }
                            )

                            if (action.profile == Profile.EMPTY_KID) {
                                settingsRouter.showKidsProfileCreate()
                            } else {
                                settingsRouter.editProfile(action.profile)
                            }
                        } else {
                            // selectedIndex is updated right away, before the profile switch runs,
                            // so the new selection shows immediately.
                            _state.update {
                                it.copy(
                                    selectedIndex = position
                                )
                            }

                            // This runs in a new Main-dispatcher scope rather than viewModelScope,
                            // so clearing the ViewModel does not cancel a switch that is already
                            // in progress.
                            CoroutineScope(Dispatchers.Main).launch {
                                // The top dialog is dismissed before the switch, and every dialog
                                // is dismissed after switchProfile returns.
                                dialogResolver.dismiss()

                                analyticsHelper.trackEvent(
                                    action = AnalyticsAction.CLICK,
                                    urlPath = screenContext.urlPath,
                                    rawMeta = {
                                        EventMeta.SettingsMeta.BtnClick(
                                            action.profile.name
                                        )
                                    }
                                )

                                accountManager.switchProfile(action.profile.id)
                                dialogResolver.dismissAll()
                            }
                        }
                    }
                }
            }

            is OnLegalClick -> {
                settingsRouter.showLegal()
            }

            is OnDebugClick -> {
                // The debug action calls openBack on the main router.
                mainRouter.openBack()
            }

            is OnRefresh -> refresh()

            is OnTabSelecting -> {
                settingsRouter.popToRoot()
            }
        }
    }

    /**
     * The error type is reset first so a stale error is not shown while the new sync runs.
     */
    private fun refresh() {
        _state.update {
            it.copy(netErrorType = NetErrorType.NO_ERROR)
        }

        viewModelScope.launch {
            // The sync starts on the IO dispatcher, and the tablet screen-context update below
            // runs alongside it before the await.
            val syncAccount = async(Dispatchers.IO) {
                accountManager.syncAccounts()
            }

            if (deviceRepository.getDeviceType() == DeviceType.TABLET) {
                updateScreenContext(
                    SimpleScreenContext(
                        SettingsMenuItem.PROFILES.urlPath
                    )
                )
            }

            syncAccount.await()

            // If the account is still empty after syncing, the user is sent to the purchase
            // screen.
            if (accountManager.accountFlow.value.isEmpty()) {
                mainRouter.openPurchaseScreen()
            }
        }
    }

    override fun onCleared() {
        // Dismisses any dialogs this screen may have left open before the ViewModel is destroyed.
        dialogResolver.dismissAll()

        super.onCleared()
    }

    companion object {
        /**
         * This list lives in the companion object, so all instances share the same mutable list of
         * five IS_STUB profiles.
         */
        val defaultProfiles: MutableList<Profile> = MutableList(5) { Profile.IS_STUB }
    }
}

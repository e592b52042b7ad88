/*
 * Backs the profile-switching screen by mirroring account-manager flows (network errors, profile
 * list, current account, processing state) into one `KidsProfilesScreenState` that the UI
 * observes. A profile click is tracked in analytics and then switches profiles. Kid profiles
 * switch at once. Adult profiles switch at once when the PIN status is DISABLED; otherwise they
 * switch only after a true result arrives on the injected PIN channel. After an adult switch, the
 * `destination` field decides which route opens.
 */
package com.belroro.compose.settings.kids

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.compose.settings.kids.composables.KidsProfilesScreenState
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.CheckReason
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Profile
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.MetaProfileAction
import com.belroro.utils.analytics.models.MetaProfileType
import com.belroro.utils.events.TriggeredStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeProfileViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val accountManager: AccountManager,
    private val analyticsHelper: AnalyticsHelper,
    private val resourceReader: ResourceReader,
    @param:Named("checkPinCodeResultChannel")
    private val checkPinCodeResultChannel: Channel<Boolean>,
) : BaseViewModel() {

    /**
     * Keeps the clicked profile between the click and the switch, because for adult profiles the
     * switch happens later, when the PIN result arrives; both switch methods read it.
     */
    private var selectedProfile: Profile? = null

    /**
     * At most one PIN-result listener is kept, so an older listener cannot trigger a second switch
     * after a newer click.
     */
    private var pinResultJob: Job? = null

    /**
     * The default GeneralPage matches no route case, so after an adult switch only the bottom-tab
     * reset runs.
     */
    internal var destination: Destination = Destination.GeneralPage

    private val accountFlow: StateFlow<Account> = accountManager.accountFlow
    val profilesTrigger: TriggeredStateFlow<List<Profile>> = accountManager.profilesState

    /**
     * Set inside the combine below; stays null when no profile's id matches the token's profileId.
     */
    private var currentProfile: Profile? = null
    private val screenState = MutableStateFlow<KidsProfilesScreenState>(KidsProfilesScreenState())

    val screenStateFlow: StateFlow<KidsProfilesScreenState> = screenState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest drops an unfinished update if a newer error arrives.
            accountManager.netErrorFlow.collectLatest { error ->
                screenState.update { it.copy(networkError = error.errorType) }
            }
        }
        viewModelScope.launch {
            profilesTrigger.collect { profiles -> screenState.update { it.copy(profiles = profiles) } }
        }
        viewModelScope.launch {
            // Recomputed whenever either the account or the profile list emits. Example: with
            // profiles [A, B] and token profileId B the position is 1; with an unknown id, find
            // yields null and indexOf(null) gives -1.
            accountFlow.combine(profilesTrigger) { account, profiles ->
                currentProfile = profiles.find { it.id == account.tokenInfo.profileId }
                profiles.indexOf(currentProfile)
            }.onEach { profilePosition -> screenState.update { it.copy(selectedProfilePosition = profilePosition) } }.collect()
        }
        // Writes the same isLoading field as setLoading, so the latest writer of either source
        // wins.
        accountManager.isProcessingFlow.onEach { isProcessing ->
            screenState.update { it.copy(isLoading = isProcessing) }
        }.launchIn(viewModelScope)
    }

    internal fun handleAction(action: ChangeProfileScreenActions) {
        when (action) {
            is ChangeProfileScreenActions.ProfileClick -> {
                val profile = action.profile
                val currentProfile = currentProfile
                // Clicks on the active profile, and any click while loading, are ignored; when no
                // current profile is known, the id check does not block the click.
                if (profile.id != currentProfile?.id && !screenState.value.isLoading) {
                    val profileType = if (profile.isKid) MetaProfileType.KID else MetaProfileType.ADULT
                    val eventMeta: MutableMap<String, Any?> = EventMeta.SettingsMeta.ProfileAction(profileType, MetaProfileAction.SWITCH).toMutableMap()
                    // The error text is resolved from its resource id and merged into the same
                    // analytics map as the switch action.
                    if (action is ChangeProfileScreenActions.ProfileClick.WithError) {
                        val error = resourceReader.getString(action.errorResId)
                        eventMeta += EventMeta.ErrorMeta(text = error, type = action.type)
                    }
                    // The click is tracked before the switch starts, whether or not the switch
                    // later succeeds.
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) { eventMeta }
                    handleProfileClick(profile)
                }
            }
            is ChangeProfileScreenActions.Refresh -> viewModelScope.launch {
                // Loading stays on for the whole suspended sync and is cleared only after
                // syncAccounts returns.
                setLoading(true)
                accountManager.syncAccounts()
                setLoading(false)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        screenState.update { it.copy(isLoading = isLoading) }
    }

    private fun handleProfileClick(profile: Profile) {
        viewModelScope.launch {
            // Stored before any branch, because switchToAdultProfile may run much later from the
            // PIN listener.
            selectedProfile = profile
            setLoading(true)
            if (profile.isKid) { switchToKidProfile() }
            else {
                // Switches to the adult profile once the PIN check reports success
                pinResultJob?.cancel()
                // The listener starts before the PIN check and the PIN screen, so a result sent
                // meanwhile is not missed; false results are skipped, and the first true one
                // performs the switch.
                pinResultJob = launch { checkPinCodeResultChannel.receiveAsFlow().firstOrNull { checkState -> checkState }?.let { accepted -> if (accepted) { switchToAdultProfile() } } }
                accountManager.checkPinCodeState(CheckReason.SwitchToAdultProfile)
                // The status is read right after checkPinCodeState. DISABLED means no PIN is
                // asked: the listener is cancelled and the switch runs directly. Any other status
                // clears loading and opens the PIN screen.
                when (accountManager.pinCodeFlow.value.status) {
                    PinCodeStatus.DISABLED -> {
                        pinResultJob?.cancel()
                        switchToAdultProfile()
                    }
                    else -> {
                        setLoading(false)
                        mainRouter.openCheckPin(CheckPinCodeFlow.SwitchProfile)
                    }
                }
            }
        }
    }

    private suspend fun switchToAdultProfile() {
        // Does nothing when no profile was selected.
        selectedProfile?.also { profile ->
            accountManager.switchProfile(profile.id)
            setLoading(false)
            // The destination is read into a local val so smart casts work on its subtypes.
            when (val target = destination) {
                is Destination.ProductPage -> {
                    val id = target.id
                    when (target.catalogueType) {
                        CatalogueType.SERIES -> mainRouter.openProfileById(id)
                        CatalogueType.SEASONS -> mainRouter.openItemAt(-1, id)
                        CatalogueType.MOVIES -> mainRouter.openChannelById(id)
                        else -> Unit
                    }
                }
                is Destination.CollectionPage -> mainRouter.openCollection(target.collectionId)
                is Destination.CataloguePage -> {
                    mainRouter.openPlayerAt(tabIndex = target.pageIndex, genreId = target.genreId)
                }
                is Destination.ChannelTv -> mainRouter.openContentById(target.channelId)
                is Destination.BroadcastCategory -> mainRouter.openUrl(target.slug)
                is Destination.Purchase -> {
                    // The main screen is opened before the purchase flow starts.
                    mainRouter.openMainScreen()
                    mainRouter.openPurchaseInit(target.initState)
                }
                is Destination.ImWatchingPage -> mainRouter.openTabIndex(target.index)
                else -> Unit
            }
            // Runs for every destination, including the ones that navigate nowhere.
            mainRouter.selectBottomTab(null)
        }
    }

    private suspend fun switchToKidProfile() {
        // Unlike the adult path, this switches with no PIN check and no navigation.
        val kidProfile = selectedProfile ?: return
        accountManager.switchProfile(kidProfile.id)
        setLoading(false)
    }
}

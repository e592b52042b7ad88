/*
 * Holds the state for the settings profiles screen and sends its user actions to the router. In
 * init, each emission of the account manager's profile list is split into the signed-in profile
 * and the other profiles. The other profiles are padded with empty placeholders and written into
 * one state flow, which the UI reads through profilesState. A clicked item is routed according to
 * whether it is the kid placeholder, another empty profile or a real profile.
 */
package com.belroro.compose.settings.profile.profiles

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.Profile
import com.belroro.router.SettingsRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class SettingsProfilesViewModel @Inject constructor(
    val accountManager: AccountManager,
    val settingsRouter: SettingsRouter,
    val dialogResolver: DialogResolver,
    val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    // region Properties
    private val mutableProfilesState: MutableStateFlow<SettingsProfilesState> = MutableStateFlow(
        SettingsProfilesState.EMPTY
    )
    val profilesState: StateFlow<SettingsProfilesState> = mutableProfilesState.asStateFlow()
    // endregion Properties

    // region Constructor
    init {
        // Rebuilds the state only when the profile list emits, for the life of viewModelScope. A
        // change to the account alone does not rebuild it.
        accountManager.profilesState
            .map { profiles ->
                val account = accountManager.accountFlow.value
                // Falls back to the empty adult profile when no profile matches the token's
                // profile id.
                val currentProfile =
                    profiles.find { profile -> profile.id == account.tokenInfo.profileId }
                        ?: Profile.EMPTY_ADULT
                // Works on a copy, so the manager's list is left unchanged. After the removal,
                // only profiles other than the current one remain.
                val mutableProfiles = profiles.toMutableList().apply { remove(currentProfile) }

                // update current profile
                mutableProfilesState.update { current ->
                    current.copy(currentProfile = currentProfile)
                }

                // append empty placeholder profiles while there are fewer than four
                mutableProfiles.apply {
                    // Placeholders are added once, not in a loop. Five profiles minus the current
                    // one leave four, so nothing is added. Three leave two, which become three, or
                    // four when the session is valid.
                    if (size < 4) {
                        add(Profile.EMPTY_ADULT)
                        if (accountManager.isSessionValid.value) {
                            add(Profile.EMPTY_KID)
                        }
                    }
                }
            }
            .onEach { profiles -> mutableProfilesState.update { current -> current.copy(profiles = profiles) } }
            .launchIn(viewModelScope)
    }
    // endregion Constructor

    // region Override Methods
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(
            action = AnalyticsAction.VIEW,
            urlPath = screenContext.urlPath,
        )
    }
    // endregion Override Methods

    fun accept(action: SettingsProfilesActions) {
        when (action) {
            SettingsProfilesActions.OnBackClick -> settingsRouter.close()
            SettingsProfilesActions.OnChangeProfileClick -> settingsRouter.showChangeProfiles()
            // An empty kid placeholder opens the kids profile creation; the empty adult one opens
            // the profile form in create mode, a real profile opens its details.
            is SettingsProfilesActions.OnItemClick -> when {
                // Compares identity, not equality, so only the EMPTY_KID instance appended in init
                // matches. This branch is tested before the isEmpty branch.
                action.model === Profile.EMPTY_KID -> settingsRouter.showKidsProfileCreate()
                action.model.isEmpty -> settingsRouter.editProfile(action.model)
                else -> settingsRouter.showProfileDetails(action.model)
            }
        }
    }

}

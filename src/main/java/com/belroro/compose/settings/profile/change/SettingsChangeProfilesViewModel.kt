package com.belroro.compose.settings.profile.change

import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.profile.create.SettingsProfileDataActions
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.Profile
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SettingsChangeProfilesViewModel @Inject constructor(
    accountManager: AccountManager,
    private val settingsRouter: SettingsRouter,
) : BaseViewModel() {

    /** The account's profiles, as the account manager holds them. */
    val profiles: Flow<List<Profile>> = accountManager.profilesState

    fun accept(action: SettingsProfileDataActions) {
        when (action) {
            SettingsProfileDataActions.OnBackClick -> settingsRouter.close()
            // The other profile-data actions belong to the profile edit screen.
            else -> Unit
        }
    }

    /** A tapped profile opens its edit form. */
    fun onProfileClick(profile: Profile) = settingsRouter.editProfile(profile)
}

/*
 * Holds the profile rows for the settings screen and handles taps on them. profiles maps each
 * emission of the account manager's profile state into adapter rows and, as a side effect, sets
 * selectedProfile to the profile whose id matches the current token. Tapping a real profile
 * switches to it on the IO dispatcher behind a loading dialog. Tapping the placeholder opens
 * profile editing.
 */
package com.belroro.mvvm.settings.profile

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.Profile
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsProfilesViewModel @Inject constructor(
    private val accountManager: AccountManager,
    val router: SettingsRouter,
    private val dialogResolver: DialogResolver
) : BaseViewModel(), OnItemClickListener<Profile> {

    /**
     * Stays the placeholder until the first profiles emission replaces it.
     */
    val selectedProfile = MutableSafeLiveData<Profile>(Profile.EMPTY_ADULT)

    val profiles = accountManager.profilesState.asLiveData().map { profilesList ->
        val account = accountManager.accountFlow.value
        // If no profile matches, for example when the list is empty, the placeholder is selected.
        val selected = profilesList.find { it.id == account.tokenInfo.profileId } ?: Profile.EMPTY_ADULT

        val newList = profilesList.toMutableList().apply {
            // The active profile is removed from the rows and shown only through selectedProfile.
            remove(selected)
        }

        selectedProfile.value = selected
        newList.toMutableList().apply {
            // The placeholder is appended while fewer than four rows remain. Three profiles with
            // one active leave two rows plus the placeholder.
            if (size < 4) this.add(Profile.EMPTY_ADULT)
        }
    }

    override fun onItemClick(position: Int, id: Int, model: Profile) {
        // The placeholder row, matched by equality, leads to editing instead of a profile switch.
        if (model != Profile.EMPTY_ADULT) {
            viewModelScope.launch(Dispatchers.IO) {
                dialogResolver.showLoading()
                accountManager.switchProfile(model.id)
                dialogResolver.hideLoading()
            }
        } else {
            router.editProfile(model)
        }
    }

    override fun onItemLongClick(position: Int, id: Int, profile: Profile) {
        // Do nothing
    }
}

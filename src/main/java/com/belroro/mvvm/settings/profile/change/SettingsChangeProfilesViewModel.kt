package com.belroro.mvvm.settings.profile.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.Profile
import com.belroro.router.SettingsRouter
import javax.inject.Inject

class SettingsChangeProfilesViewModel @Inject constructor(accountManager: AccountManager, val router: SettingsRouter) : BaseViewModel(), OnItemClickListener<Profile> {

    // Below five profiles an empty placeholder is appended for adding a new one.
    val profiles: LiveData<List<Profile>> = accountManager.profilesState.asLiveData().map { input ->
        if (input.size < 5) {
            // toMutableList copies, so the manager's list stays unchanged. Example: 3 profiles
            // become 4 items ending in Profile.EMPTY_ADULT, and an empty list yields only the
            // placeholder.
            input.toMutableList().also { it.add(Profile.EMPTY_ADULT) }
        } else input
    }

    override fun onItemLongClick(position: Int, viewType: Int, item: Profile) {
    }

    override fun onItemClick(position: Int, viewType: Int, model: Profile) {
        // The placeholder is recognised by isEmpty and opens profile creation instead of a
        // profile.
        if (model.isEmpty) {
            router.editProfile(model)
        } else {
            router.editProfile(model)
        }
    }
}

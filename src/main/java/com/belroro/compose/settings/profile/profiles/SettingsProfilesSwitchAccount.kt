/*
 * Extension on the profiles view model that performs the switch inside its viewModelScope
 * coroutine.
 */
package com.belroro.compose.settings.profile.profiles

import androidx.lifecycle.viewModelScope
import com.belroro.repositories.models.Profile
import kotlinx.coroutines.launch

/**
 * Switches the current account to the given profile.
 */
internal fun SettingsProfilesViewModel.switchAccount(profile: Profile) {
    // The three calls run in order: dismiss, then the profile switch, then dismissAll.
    viewModelScope.launch {
        dialogResolver.apply {
            dismiss()
            accountManager.switchProfile(profile.id)
            dismissAll()
        }
    }
}

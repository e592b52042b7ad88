/*
 * Screen state pairing the current profile, default EMPTY_ADULT, with available profiles, default
 * empty.
 */
package com.belroro.compose.settings.profile.profiles

import com.belroro.repositories.models.Profile

data class SettingsProfilesState(
    val currentProfile: Profile = Profile.EMPTY_ADULT,
    val profiles: List<Profile> = emptyList()
) {
    companion object {
        val EMPTY = SettingsProfilesState()
    }
}

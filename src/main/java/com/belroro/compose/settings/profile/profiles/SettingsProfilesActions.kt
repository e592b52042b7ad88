package com.belroro.compose.settings.profile.profiles

import com.belroro.repositories.models.Profile

/**
 * This sealed interface represents the possible actions that can occur on the Settings Profiles screen.
 */
sealed interface SettingsProfilesActions {

    /**
     * Represents the action of changing the profile in the Settings Profiles screen.
     */
    data object OnChangeProfileClick : SettingsProfilesActions

    /**
     * The back arrow icon is pressed.
     */
    data object OnBackClick : SettingsProfilesActions

    /**
     * A profile item was clicked.
     *
     * @property model The profile that was clicked on the profiles screen.
     */
    data class OnItemClick(val model: Profile) : SettingsProfilesActions
}

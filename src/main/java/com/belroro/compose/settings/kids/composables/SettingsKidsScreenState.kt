/*
 * Holds the immutable state of the kids settings screen. By default it is not loading, has no
 * network error, selects position 0 of SettingsViewModel.defaultProfiles and hides the debug
 * button.
 */
package com.belroro.compose.settings.kids.composables

import com.belroro.compose.settings.SettingsViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Profile

internal data class SettingsKidsScreenState(
    val isLoading: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val selectedProfilePosition: Int = 0,
    val profiles: List<Profile> = SettingsViewModel.defaultProfiles,
    val debugButtonVisible: Boolean = false
)

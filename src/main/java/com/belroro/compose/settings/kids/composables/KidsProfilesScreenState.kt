/*
 * Immutable UI state read by KidsProfilesScreenContent.
 */
package com.belroro.compose.settings.kids.composables

import com.belroro.compose.settings.SettingsViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Profile

/**
 * The defaults give a screen that is not loading and has no error, showing SettingsViewModel's
 * default profiles with the first one selected.
 */
data class KidsProfilesScreenState(
    val isLoading: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val selectedProfilePosition: Int = 0,
    val profiles: List<Profile> = SettingsViewModel.defaultProfiles,
    val debugButtonVisible: Boolean = false,
)

/*
 * Holds the immutable UI state of the profile form; callers change it through copy.
 */
package com.belroro.compose.settings.profile.create

data class SettingsProfileDataState(
    val title: String = "",
    val isEditMode: Boolean = false,
    val profileName: String = "",
    val primaryBtnEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val primaryButtonText: String = "",
    val canDeleteAccount: Boolean = false,
    val selectedAvatar: String = ""
) {
    companion object {
        val empty = SettingsProfileDataState()
    }
}

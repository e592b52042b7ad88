/*
 * Defines the closed set of events a profile settings screen sends to its handler; only
 * OnTextChanged carries data, namely the new text.
 */
package com.belroro.compose.settings.profile.create

sealed class SettingsProfileDataActions {
    data class OnTextChanged(val text: String) : SettingsProfileDataActions()
    data object OnChangeAvatarClick : SettingsProfileDataActions()
    data object OnCreateOrUpdateAccountClick : SettingsProfileDataActions()
    data object OnDeleteProfileClick : SettingsProfileDataActions()
    data object OnBackClick : SettingsProfileDataActions()
}

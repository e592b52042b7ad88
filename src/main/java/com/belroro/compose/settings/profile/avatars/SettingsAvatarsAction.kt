/*
 * Actions that the avatar picker screen sends to its view model.
 */
package com.belroro.compose.settings.profile.avatars

sealed interface SettingsAvatarsAction {
    data object OnBackClick : SettingsAvatarsAction
    data class OnItemClick(val selectedImageId: String) : SettingsAvatarsAction
}

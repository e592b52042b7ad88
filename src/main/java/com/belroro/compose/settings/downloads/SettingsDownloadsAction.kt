/*
 * Defines the closed set of user events that the downloads settings screen sends to its handler.
 */
package com.belroro.compose.settings.downloads

sealed class SettingsDownloadsAction {

    data object OnBackClick : SettingsDownloadsAction()

    /**
     * change holds the new value reported by the switch.
     */
    data class OnNetworkSwitchChange(val change: Boolean) : SettingsDownloadsAction()

    data object OnQualityClick : SettingsDownloadsAction()

    data object OnStorageClick : SettingsDownloadsAction()

    data object OnReminderClick : SettingsDownloadsAction()

}

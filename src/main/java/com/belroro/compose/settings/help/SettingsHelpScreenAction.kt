/*
 * Lists every user action the help screen sends to its view model's accept method; some variants
 * carry the phone number, email address or text that the click acts on.
 */
package com.belroro.compose.settings.help

sealed interface SettingsHelpScreenAction {
    data object OnBackClick : SettingsHelpScreenAction

    data class OnCallPhoneClick(
        val phone: String,
    ) : SettingsHelpScreenAction

    data class OnWriteEmailClick(
        val email: String,
    ) : SettingsHelpScreenAction

    data object OnLegalClick : SettingsHelpScreenAction

    data object OnFaqClick : SettingsHelpScreenAction

    data class OnGoToSupportClick(
        val text: String,
    ) : SettingsHelpScreenAction

    data object OnRefresh : SettingsHelpScreenAction
}

/*
 * User intents sent up from the account settings content; most are argument-free singleton clicks,
 * while the email and phone clicks also carry a string value.
 */
package com.belroro.compose.settings.account

sealed interface SettingsAccountAction {
    data object OnBackClick : SettingsAccountAction
    data object OnGoogleClick : SettingsAccountAction
    data object OnYandexClick : SettingsAccountAction
    data object OnVkClick : SettingsAccountAction
    data object OnFbClick : SettingsAccountAction
    data object OnOkClick : SettingsAccountAction
    /**
     * Unlike the objects, two instances of this data class are equal only when their value strings
     * match.
     */
    data class OnEmailClick(val value: String) : SettingsAccountAction
    data class OnPhoneClick(val value: String) : SettingsAccountAction
    data object OnControlClick : SettingsAccountAction
    data object OnParentControlClick : SettingsAccountAction
    data object OnLegalClick : SettingsAccountAction
}

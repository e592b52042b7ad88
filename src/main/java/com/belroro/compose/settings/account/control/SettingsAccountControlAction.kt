/*
 * The three taps of the account management screen, each a singleton action.
 */
package com.belroro.compose.settings.account.control

/**
 * Taps on the account management screen.
 */
sealed interface SettingsAccountControlAction {
    data object OnBackClick : SettingsAccountControlAction
    data object OnLogoutClick : SettingsAccountControlAction
    data object OnDeleteClick : SettingsAccountControlAction
}

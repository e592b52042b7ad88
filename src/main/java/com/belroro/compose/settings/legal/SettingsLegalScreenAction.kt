/*
 * Lists the four user intents the legal settings UI can emit.
 */
package com.belroro.compose.settings.legal

/**
 * These data objects carry no payload, so which object arrives alone decides the router call.
 */
sealed interface SettingsLegalScreenAction {
    data object OnOpenTosClick : SettingsLegalScreenAction
    data object OnOpenPolicyClick : SettingsLegalScreenAction
    data object OnOpenConsentClick : SettingsLegalScreenAction
    data object OnBackClick : SettingsLegalScreenAction
}

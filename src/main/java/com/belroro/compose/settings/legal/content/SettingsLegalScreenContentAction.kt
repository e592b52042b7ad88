/*
 * User actions for accept: refresh reloads the document, and back closes the settings route.
 */
package com.belroro.compose.settings.legal.content

sealed interface SettingsLegalScreenContentAction {
    data object OnRefresh : SettingsLegalScreenContentAction
    data object OnBackClick : SettingsLegalScreenContentAction
}

/*
 * Closed set of user actions the FAQ screen reports, allowing exhaustive handling.
 */
package com.belroro.compose.settings.help.faq

sealed class SettingsHelpFaqScreenAction {
  data object OnBackClick : SettingsHelpFaqScreenAction()
  data object OnGoToSiteClick : SettingsHelpFaqScreenAction()
  data object OnRefresh : SettingsHelpFaqScreenAction()
}

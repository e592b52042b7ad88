/*
 * These are the user events from the parent control settings screen. Both toggle events carry the
 * switch's new checked value.
 */
package com.belroro.compose.settings.account.parentcontrol

sealed interface SettingsParentControlAction {
  data object OnBackClick : SettingsParentControlAction
  data class OnRequestPinStateChange(val checked: Boolean) : SettingsParentControlAction
  data class OnBiometricChanged(val checked: Boolean) : SettingsParentControlAction
  data object OnPinChangeClick : SettingsParentControlAction
}

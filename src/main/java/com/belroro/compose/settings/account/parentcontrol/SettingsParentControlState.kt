/*
 * Immutable UI state for the parent control screen. It starts out loading, with every switch off.
 */
package com.belroro.compose.settings.account.parentcontrol

internal data class SettingsParentControlState(
  val isLoading: Boolean = true,
  val isRequestPinEnabled: Boolean = false,
  val isBiometricReady: Boolean = false,
  val isBiometricChecked: Boolean = false,
  val isBiometricAvailable: Boolean = false,
)

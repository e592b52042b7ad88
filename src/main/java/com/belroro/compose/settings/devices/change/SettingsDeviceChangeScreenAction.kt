/*
 * These are the intents the device-change screen sends to its view model: a name edit carries the
 * new text, and each click carries nothing.
 */
package com.belroro.compose.settings.devices.change

sealed class SettingsDeviceChangeScreenAction {
  data class OnUpdateDeviceName(
    val value: String
  ): SettingsDeviceChangeScreenAction()

  data object OnUpdateDeviceClick: SettingsDeviceChangeScreenAction()

  data object OnDeleteDeviceClick: SettingsDeviceChangeScreenAction()

  data object OnBackClick: SettingsDeviceChangeScreenAction()
}

/*
 * Display state for the device-change screen: newDeviceName holds the edited text, and
 * savedDeviceName keeps the starting name.
 */
package com.belroro.compose.settings.devices.change

data class SettingsDeviceChangeScreenState(
  val canDeleteDevice: Boolean = false,
  val iconUrl: String = "",
  val isCurrentDevice: Boolean = false,
  val lastUseDate: String = "",
  val newDeviceName: String = "",
  val savedDeviceName: String = ""
) {
  companion object {
    val empty = SettingsDeviceChangeScreenState()
  }
}

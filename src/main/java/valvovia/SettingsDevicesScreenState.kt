package valvovia

/**
 * This settings devices screen state is the live code's com.belroro.compose.settings.devices one; this name points at it.
 */
typealias SettingsDevicesScreenState = com.belroro.compose.settings.devices.SettingsDevicesScreenState

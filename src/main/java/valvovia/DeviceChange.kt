package valvovia

/**
 * The devices screen's "device changed" intent; the settings screen's action of the same name.
 */
typealias DeviceChange = com.belroro.compose.settings.devices.DeviceChangeActions.DeviceChange

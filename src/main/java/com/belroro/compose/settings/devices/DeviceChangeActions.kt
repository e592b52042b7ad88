/*
 * Events that carry either a changed Device or the UUID of a device to delete.
 */
package com.belroro.compose.settings.devices

import com.belroro.repositories.models.Device
import java.util.UUID

sealed interface DeviceChangeActions {

    data class DeviceChange(val device: Device) : DeviceChangeActions

    data class DeviceDelete(val id: UUID) : DeviceChangeActions
}

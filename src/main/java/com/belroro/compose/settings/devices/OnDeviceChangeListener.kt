/*
 * Callback contract for reporting a chosen device, either by its UUID or as a full Device.
 */
package com.belroro.compose.settings.devices

import com.belroro.repositories.models.Device
import java.util.UUID

interface OnDeviceChangeListener {
    fun onDeviceIdSelected(deviceId: UUID)
    fun onDeviceSelected(device: Device)
}

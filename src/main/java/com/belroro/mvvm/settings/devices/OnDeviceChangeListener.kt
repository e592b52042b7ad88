/*
 * Callback interface receiving either a new device UUID or a whole updated Device.
 */
package com.belroro.mvvm.settings.devices

import com.belroro.repositories.models.Device
import java.util.UUID

interface OnDeviceChangeListener {
    fun onDeviceUuidChanged(uuid: UUID)

    fun onDeviceChanged(device: Device)
}

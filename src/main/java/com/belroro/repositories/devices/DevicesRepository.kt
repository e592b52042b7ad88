/*
 * Declares suspending device operations whose answers come wrapped in a Result carrying the value
 * or the error.
 */
package com.belroro.repositories.devices

import com.belroro.repositories.Result
import com.belroro.repositories.models.Device
import java.util.UUID

interface DevicesRepository {

    suspend fun updateDevice(device: Device) : Result<Device?>

    suspend fun unsubscribeDevice(deviceUid: UUID): Result<Device?>

    suspend fun getDevices(): Result<List<Device>>
}

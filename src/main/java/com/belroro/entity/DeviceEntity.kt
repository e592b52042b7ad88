/*
 * Maps a repository Device to a parcelable value and marks whether it is the device currently in
 * use. fromDevice copies the fields and compares the given current id with the device id parsed as
 * a UUID.
 */
package com.belroro.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.belroro.repositories.models.Device
import com.belroro.repositories.source.database.app.UUIDConverter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceEntity(
    val id: UUID = UUIDConverter.defaultUuid,
    val deviceId: String = "",
    val deviceName: String = "",
    val iconUrl: String = "",
    val lastUse: Date = Date(),
    val isCurrentDevice: Boolean = false
) : Parcelable {
    companion object {
        val EMPTY = DeviceEntity()

        @SuppressLint("ConstantLocale")
        val DATE_FORMAT = SimpleDateFormat("dd MMMM", Locale.getDefault())

        fun fromDevice(device: Device, currentDeviceId: UUID): DeviceEntity {
            // Falls back to the raw string when the device id is not a valid UUID
            val parsedDeviceId: Any = try {
                UUID.fromString(device.deviceId)
            } catch (e: Exception) {
                e.printStackTrace()
                device.deviceId
            }
            return DeviceEntity(
                id = device.id,
                deviceId = device.deviceId,
                deviceName = device.deviceName,
                iconUrl = device.iconUrl,
                lastUse = device.lastUse,
                isCurrentDevice = currentDeviceId == parsedDeviceId
            )
        }
    }
}

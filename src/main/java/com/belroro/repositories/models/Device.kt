/*
 * Holds a device record whose fields all have defaults, so Device() builds a placeholder shared as
 * EMPTY; toSimpleDeviceWithId copies only the name into a smaller type.
 */
package com.belroro.repositories.models

import com.belroro.repositories.source.database.app.UUIDConverter
import java.util.Date
import java.util.UUID

data class Device(
    val id: UUID = UUIDConverter.defaultUuid,
    val deviceId: String = "",
    val deviceName: String = "",
    val iconUrl: String = "",
    val lastUse: Date = Date()
) {
    data class SimpleDeviceActive(
        val active: Boolean = true
    )

    data class SimpleDeviceWithId(
        val deviceName: String = ""
    )

    fun toSimpleDeviceWithId() =
        SimpleDeviceWithId(
            deviceName = deviceName
        )

    companion object {
        /**
         * Its lastUse is the time the companion object was initialized, not the time of each use.
         */
        val EMPTY = Device()
    }
}

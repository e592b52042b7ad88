/*
 * Serializable device record whose fields all have defaults, so a no-argument construction or
 * partial input still yields a complete value; lastUse defaults to the clock time when the object
 * is built.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.devices

import java.util.UUID
import valvovia.UuidSerializer
import valvovia.Uuids
import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlinx.serialization.Serializable
import kotlin.time.Instant
import valvovia.TimestampSerializer

@Serializable
data class DeviceApi(
    @Serializable(with = UuidSerializer::class) val id: UUID = Uuids.EMPTY,
    val deviceId: String = "",
    val deviceName: String = "",
    val iconUrl: String = "",
    @Serializable(TimestampSerializer::class) val lastUse: Instant = Clock.System.now(),
) {

    companion object {
        private val EMPTY = DeviceApi()
    }

    /**
     * Copies only deviceName into the smaller payload; id, deviceId, iconUrl and lastUse are
     * dropped.
     */
    fun toSimpleDeviceWithId(): SimpleDeviceWithIdApi = SimpleDeviceWithIdApi(deviceName)

    @Serializable
    data class SimpleDeviceWithIdApi(val deviceName: String = "")

    /**
     * A missing flag decodes as active.
     */
    @Serializable
    data class SimpleDeviceActiveApi(val active: Boolean = true)
}

package ru.obverix.core.network.api.models.devices

import kotlinx.serialization.Serializable
import kotlin.time.c
import valvovia.EntityId
import valvovia.IdSerializer
import valvovia.TimestampSerializer

/**
 * Every property has a default, so absent JSON fields decode to it and the no-argument constructor
 * works.
 */
@Serializable
data class DeviceApi(
    @Serializable(IdSerializer::class) val id: EntityId = EntityId.EMPTY,
    val deviceId: String = "",
    val deviceName: String = "",
    val iconUrl: String = "",
    @Serializable(TimestampSerializer::class) val lastUse: c = c.a.b(),
) {

    companion object {
        private val EMPTY = DeviceApi()
    }

    /**
     * Copies only deviceName; the other fields are dropped.
     */
    fun toSimpleDeviceWithId(): SimpleDeviceWithIdApi = SimpleDeviceWithIdApi(deviceName)

    @Serializable
    data class SimpleDeviceWithIdApi(val deviceName: String = "")

    /**
     * A missing active field decodes as true.
     */
    @Serializable
    data class SimpleDeviceActiveApi(val active: Boolean = true)
}

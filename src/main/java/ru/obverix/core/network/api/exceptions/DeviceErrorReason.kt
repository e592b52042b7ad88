/*
 * Enumerates device error reasons read from serialized payloads.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeviceErrorReason {
    @SerialName("devicesDeauthorizationLimit")
    ErrorDeviceUnbind,
    /**
     * Serialized under its own constant name.
     */
    Unknown
}

/*
 * Serializable description of the device and app in which every field has a default, so an
 * all-default instance serves as EMPTY; deviceId is written through UuidSerializer.
 */
package valvovia

import android.os.Build
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class DeviceMeta(
    val appVersion: String = "",
    @Serializable(with = UuidSerializer::class) val deviceId: UUID = AppIdentifier.defaultUuid,
    val deviceModel: String = "",
    val os: String = "android",
    val osVersion: String = "",
    val resolution: String = "",
    val deviceType: String = "",
    val deviceVendor: String = "",
    val browserName: String? = null,
    val browserVersion: String? = null,
) {
    /**
     * Fills deviceModel and deviceVendor from Build.MODEL and Build.MANUFACTURER, sets os to
     * android and leaves both browser fields null, while the caller supplies the rest.
     */
    constructor(
        appVersion: String = "",
        deviceId: UUID = AppIdentifier.defaultUuid,
        osVersion: String,
        resolution: String,
        deviceType: String,
    ) : this(
        appVersion = appVersion,
        deviceId = deviceId,
        deviceModel = Build.MODEL,
        os = "android",
        osVersion = osVersion,
        resolution = resolution,
        deviceType = deviceType,
        deviceVendor = Build.MANUFACTURER,
        browserName = null,
        browserVersion = null,
    )

    companion object {
        val EMPTY = DeviceMeta()
    }
}

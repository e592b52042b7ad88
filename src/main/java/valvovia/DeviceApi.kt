package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class DeviceApi(
    val id: DeviceUuid = DeviceUuid.EMPTY,
    val deviceId: String = "",
    val deviceName: String = "",
    val iconUrl: String = "",
    val lastUse: hl7 = hl7.b()
) {
    companion object {
        /**
         * Every field keeps its default, including lastUse as returned by hl7.b().
         */
        val EMPTY = DeviceApi()
    }
}

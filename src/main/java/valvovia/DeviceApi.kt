@file:OptIn(ExperimentalTime::class)
package valvovia

import java.util.UUID
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DeviceApi(
    @Serializable(with = UuidSerializer::class) val id: UUID = AppIdentifier.EMPTY,
    val deviceId: String = "",
    val deviceName: String = "",
    val iconUrl: String = "",
    @Serializable(with = InstantSerializer::class) val lastUse: Instant = Clock.System.now()
) {
    companion object {
        /**
         * Every field keeps its default, including lastUse, the time the default was made.
         */
        val EMPTY = DeviceApi()
    }
}

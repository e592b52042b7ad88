/*
 * Maps lowercase live-status codes to constants. Unknown has no SerialName, so it serializes as
 * "Unknown", and it is the default status in LiveBroadCastApi.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LiveStatusApi {
    @SerialName("announcement")
    Announcement,

    @SerialName("live")
    Live,

    @SerialName("processing")
    Processing,

    @SerialName("record")
    Record,

    Unknown,
}

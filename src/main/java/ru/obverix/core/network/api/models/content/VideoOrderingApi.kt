/*
 * Sort orders for video lists, each written as the name given in its SerialName.
 */
package ru.obverix.core.network.api.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VideoOrderingApi {
    @SerialName("title")
    Title,

    @SerialName("-rating")
    Rating,

    @SerialName("-last_publish_date")
    Release,

    /**
     * Unknown has no SerialName, so it serializes under its own name.
     */
    Unknown,
}

/*
 * Subtitle text sizes; SerialName fixes the JSON strings, so Medium is written and read as middle.
 */
package ru.obverix.core.network.api.models.common.playerconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlayerSubtitlesTextSizeApi {
    @SerialName("small")
    Small,

    @SerialName("middle")
    Medium,

    @SerialName("big")
    Large,
}

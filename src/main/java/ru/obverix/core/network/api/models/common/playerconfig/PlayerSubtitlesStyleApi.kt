/*
 * Subtitle styles whose JSON strings come from SerialName rather than constant names, so renaming
 * a constant leaves the wire format unchanged.
 */
package ru.obverix.core.network.api.models.common.playerconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlayerSubtitlesStyleApi {
    @SerialName("white_with_back")
    BlackBackground,

    @SerialName("white_without_back")
    WithoutBackground,

    @SerialName("transparent")
    TransparentText,
}

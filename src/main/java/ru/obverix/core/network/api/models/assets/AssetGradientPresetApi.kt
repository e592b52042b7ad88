/*
 * Gradient preset identifiers, mapped to hyphenated JSON strings.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AssetGradientPresetApi {
    @SerialName("poster-shading")
    PosterShading,

    @SerialName("layered-poster")
    PosterLayered,

    /**
     * It has no SerialName, so its JSON string is the constant's own name.
     */
    Unknown,
}

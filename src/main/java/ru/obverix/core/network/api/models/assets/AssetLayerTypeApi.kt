/*
 * Layer kinds read from "image" or "gradient"; AssetLayerApi falls back to Unknown when the key is
 * missing.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AssetLayerTypeApi {
    @SerialName("image")
    Image,

    @SerialName("gradient")
    Gradient,

    Unknown,
}

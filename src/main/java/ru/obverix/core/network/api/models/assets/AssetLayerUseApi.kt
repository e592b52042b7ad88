/*
 * Maps the serialized layer-use names "background" and "logo" to enum constants, and Unknown keeps
 * its own constant name.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AssetLayerUseApi {
    @SerialName("background")
    Background,
    @SerialName("logo")
    Logotype,
    Unknown
}

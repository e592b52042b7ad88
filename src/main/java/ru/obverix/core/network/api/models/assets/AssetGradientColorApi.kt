/*
 * Serializable set of three hex colour strings that describe a gradient layer.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetGradientColorApi(
    val shadow: String = "#000000",
    @SerialName("corner_shadow")
    val cornerShadow: String = "#000000",
    val accent: String = "#000000",
) {
    /**
     * Uses data-class equality, so it is true whenever all three colours match the defaults, even
     * if the JSON sent them explicitly.
     */
    fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = AssetGradientColorApi()
    }
}

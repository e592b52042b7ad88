/*
 * Serializable description of one asset layer: an image URL or a gradient preset with colours,
 * where every field has a default so a JSON object with missing keys still decodes.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetLayerApi(
    val type: AssetLayerTypeApi = AssetLayerTypeApi.Unknown,
    @SerialName("use")
    val useAs: AssetLayerUseApi = AssetLayerUseApi.Unknown,
    val url: String = "",
    @SerialName("preset")
    val gradientPreset: AssetGradientPresetApi = AssetGradientPresetApi.Unknown,
    val colors: AssetGradientColorApi = AssetGradientColorApi.EMPTY,
) {
    /**
     * True only when every field equals its default, which includes colours equal to
     * AssetGradientColorApi.EMPTY.
     */
    fun isEmpty() = this == EMPTY

    companion object {
        private val EMPTY = AssetLayerApi()
    }
}

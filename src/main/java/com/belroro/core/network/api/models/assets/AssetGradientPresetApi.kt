/*
 * Sealed set of gradient presets. One variant carries resolved color values, and two others carry
 * color references through the shared ColorRefsApi interface.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable

@Serializable
sealed interface AssetGradientPresetApi {

    data class ColorsApi(
        val colors: ImmutableList<AssetGradientColorApi>
    ) : AssetGradientPresetApi

    /**
     * Lets callers read colors from TokenColorsApi and StaticColorsApi alike.
     */
    sealed interface ColorRefsApi : AssetGradientPresetApi {
        val colors: ImmutableList<AssetGradientColorRefApi>
    }

    data class TokenColorsApi(
        override val colors: ImmutableList<AssetGradientColorRefApi>
    ) : ColorRefsApi

    data class StaticColorsApi(
        override val colors: ImmutableList<AssetGradientColorRefApi>
    ) : ColorRefsApi
}

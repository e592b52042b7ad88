/*
 * Describes one asset layer by its type, use, URL, gradient preset and colors, and supplies an
 * all-unknown default.
 */
package valvovia

import com.belroro.repositories.models.AssetGradientPreset
import com.belroro.repositories.models.AssetLayer.AssetGradientColor
import com.belroro.repositories.models.AssetLayerType
import com.belroro.repositories.models.AssetLayerUse

data class AssetLayer(
    val type: AssetLayerType,
    val useAs: AssetLayerUse,
    val url: String,
    val gradientPreset: AssetGradientPreset,
    val colors: AssetGradientColor
) {
    companion object {
        /**
         * Placeholder with UNKNOWN enums, an empty URL and EMPTY colors.
         */
        val DEFAULT = AssetLayer(
            AssetLayerType.UNKNOWN,
            AssetLayerUse.UNKNOWN,
            "",
            AssetGradientPreset.UNKNOWN,
            AssetGradientColor.EMPTY
        )
    }
}

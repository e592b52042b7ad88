/*
 * Describes one asset layer: its type, whether it serves as background or logo, an image url and a
 * gradient preset with three hex colors. Every field has a default, EMPTY is built from those
 * alone, and Parcelize lets layers travel in Android bundles.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import com.belroro.utils.safeParseColor
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetLayer(
    val type: AssetLayerType = AssetLayerType.UNKNOWN,

    @Json(name = "use")
    val useAs: AssetLayerUse = AssetLayerUse.UNKNOWN,
    val url: String = "",

    @Json(name = "preset")
    val gradientPreset: AssetGradientPreset = AssetGradientPreset.UNKNOWN,
    val colors: AssetGradientColor = AssetGradientColor.EMPTY,
) : Parcelable {

    /**
     * Structural equality, so any layer whose fields all match the defaults counts as empty.
     */
    fun isEmpty(): Boolean {
        return this == EMPTY
    }

    @Parcelize
    data class AssetGradientColor(
        val shadow: String = "#000000",

        @Json(name = "corner_shadow")
        val cornerShadow: String = "#000000",
        val accent: String = "#000000",
    ) : Parcelable {

        /**
         * Each getter parses its hex string again on every read; with the defaults all three start
         * from #000000.
         */
        val posterGradientAccentColor: Color
            get() = accent.safeParseColor()

        val posterGradientCornerShadowColor: Color
            get() = cornerShadow.safeParseColor()

        val posterGradientShadowColor: Color
            get() = shadow.safeParseColor()

        /**
         * Identity check, so a separately built all-default instance is not reported empty.
         */
        fun isEmpty(): Boolean {
            return this === EMPTY
        }

        companion object {

            val EMPTY = AssetGradientColor()
        }
    }

    companion object {

        val EMPTY = AssetLayer()
    }
}

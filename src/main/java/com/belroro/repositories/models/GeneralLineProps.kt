/*
 * Holds promo colors, links and button text decoded from JSON under the Moshi field names, and
 * passed between Android components as a Parcelable. The color getters parse the stored strings
 * into ARGB ints on each read, and derive a promo end color and a Compose color from them.
 */
package com.belroro.repositories.models

import android.graphics.Color
import android.os.Parcelable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.ColorUtils
import com.belroro.utils.parseColor
import com.belroro.widget.compose.theme.defaultGradientStartColor
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralLineProps(
    @Json(name = "gradient_start_color")
    val gradientStartColor: String = "#1F2125",

    @Json(name = "promo_gradient_start_color")
    val promoGradientStartColor: String = "#1F2125",

    @Json(name = "promo_playback_cover_secondary_start_color")
    val promoPlaybackCoverSecondaryStartColor: String = "#00000000",

    @Json(name = "promo_playback_cover_secondary_end_color")
    val promoPlaybackCoverSecondaryEndColor: String = "#00000000",

    @Json(name = "external_link")
    val externalLink: String = "",
    @Json(name = "promo_external_link_gradient_end_color")
    val promoExternalLinkGradientEndColor: String = "#00000000",
    @Json(name = "promo_external_link_gradient_start_color")
    val promoExternalLinkGradientStartColor: String = "#00000000",
    @Json(name = "promo_external_link_color")
    val promoExternalLinkColor: String = "#00000000",

    @Json(name = "play_context")
    val playContext: String = "",

    @Json(name = "buttonText")
    val buttonText: String = ""
) : Parcelable {
    /**
     * Recomputed on every read; nothing is cached.
     */
    val gradientStartColorInt: Int get() = gradientStartColor.parseColor()

    val promoGradientStartColorInt: Int
        get() = promoGradientStartColor.parseColor()

    /**
     * Keeps the start color's RGB but sets alpha to 0, so 0xFF1F2125 becomes 0x001F2125 and a
     * gradient fades out in the same hue.
     */
    val promoGradientEndColorInt: Int
        get() = ColorUtils.setAlphaComponent(promoGradientStartColorInt, 0)

    // A fully transparent promo color counts as unset, so the given default is used instead.
    fun getPromoGradientStartColorCompose(default: ComposeColor = defaultGradientStartColor): ComposeColor =
        if (promoGradientStartColorInt != Color.parseColor("#00000000")) {
            ComposeColor(promoGradientStartColorInt)
        } else default

    /**
     * Compares references, not contents: a separately built all-default instance equals EMPTY yet
     * reports false here.
     */
    val isEmpty: Boolean get() = this === EMPTY

    companion object {
        /**
         * The shared instance that isEmpty checks against.
         */
        val EMPTY = GeneralLineProps()
    }
}

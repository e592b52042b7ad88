/*
 * Holds one showcase line's display settings, read from JSON through Moshi key mappings and passed
 * between Android components as a Parcelable. Every field is a string with a default, so a missing
 * key gives a hex colour or empty text. Colours are parsed only on request, and the shared EMPTY
 * instance marks absent props.
 */
package com.belroro.repositories.models.showcases

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import com.belroro.widget.compose.theme.defaultColor
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseLineProps(
    @Json(name = "gradient_start_color") val gradientStartColor: String = "#1F2125",
    @Json(name = "promo_gradient_start_color") val promoGradientStartColor: String = "#1F2125",
    @Json(name = "promo_playback_cover_secondary_start_color")
    val promoPlaybackCoverSecondaryStartColor: String = "#00000000",
    @Json(name = "promo_playback_cover_secondary_end_color")
    val promoPlaybackCoverSecondaryEndColor: String = "#00000000",
    @Json(name = "external_link") val externalLink: String = "",
    @Json(name = "promo_external_link_gradient_end_color")
    val promoExternalLinkGradientEndColor: String = "#00000000",
    @Json(name = "promo_external_link_gradient_start_color")
    val promoExternalLinkGradientStartColor: String = "#00000000",
    @Json(name = "promo_external_link_color") val promoExternalLinkColor: String = "#00000000",
    @Json(name = "play_context") val playContext: String = "",
    @Json(name = "buttonText") val buttonText: String = "",
) : Parcelable {

    /**
     * Parses [promoGradientStartColor]; returns [fallback] when it is not a valid colour string.
     */
    fun getPromoGradientStartColor(fallback: Color = defaultColor): Color =
        try {
            // parseColor takes "#RRGGBB" or "#AARRGGBB"; the six-digit default "#1F2125" comes out
            // fully opaque.
            Color(android.graphics.Color.parseColor(promoGradientStartColor))
        } catch (e: Throwable) {
            // Catching Throwable also covers parseColor rejecting an empty or malformed string.
            fallback
        }

    /**
     * Compares identity, not equality, so a separately built all-default instance equals EMPTY yet
     * reports false here.
     */
    val isEmpty: Boolean get() = this === EMPTY

    companion object {
        val EMPTY: ShowcaseLineProps = ShowcaseLineProps()
    }
}

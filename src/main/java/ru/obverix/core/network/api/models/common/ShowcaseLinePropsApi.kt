/*
 * Holds the display properties of a showcase line as decoded from JSON by kotlinx.serialization,
 * with every field falling back to a default when its key is absent.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any or all keys may be missing and decoding still succeeds: links, play context and button text
 * fall back to empty strings, and colors to the constants below. Unlike the others, buttonText is
 * read from a camelCase key.
 */
@Serializable
data class ShowcaseLinePropsApi(
    @SerialName("gradient_start_color")
    val gradientStartColor: String = DEFAULT_COLOR,
    @SerialName("promo_gradient_start_color")
    val promoGradientStartColor: String = DEFAULT_COLOR,
    @SerialName("promo_playback_cover_secondary_start_color")
    val promoPlaybackCoverSecondaryStartColor: String = DEFAULT_ALPHA_COLOR,
    @SerialName("promo_playback_cover_secondary_end_color")
    val promoPlaybackCoverSecondaryEndColor: String = DEFAULT_TRANSPARENT_COLOR,
    @SerialName("external_link")
    val externalLink: String = "",
    @SerialName("promo_external_link_gradient_end_color")
    val promoExternalLinkGradientEndColor: String = DEFAULT_TRANSPARENT_COLOR,
    @SerialName("promo_external_link_gradient_start_color")
    val promoExternalLinkGradientStartColor: String = DEFAULT_TRANSPARENT_COLOR,
    @SerialName("promo_external_link_color")
    val promoExternalLinkColor: String = DEFAULT_TRANSPARENT_COLOR,
    @SerialName("play_context")
    val playContext: String = "",
    @SerialName("buttonText")
    val buttonText: String = "",
) {
    /**
     * EMPTY is built only from defaults, so by data-class equality it equals anything decoded from
     * an empty JSON object.
     */
    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val EMPTY = ShowcaseLinePropsApi()
    }
}

private const val DEFAULT_COLOR = "#1F2125"
/**
 * This and the alpha default below hold the same value, yet each must be edited on its own.
 */
private const val DEFAULT_TRANSPARENT_COLOR = "#00000000"
private const val DEFAULT_ALPHA_COLOR = "#00000000"

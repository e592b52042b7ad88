/*
 * A serializable set of display properties for a showcase line: hex color strings, a link, a play
 * context and button text. Each property has a default, so missing JSON fields fall back to it.
 */
package valvovia

import kotlinx.serialization.Serializable


@Serializable
data class ShowcaseLinePropsApi(
    val gradientStartColor: String = "#1F2125",
    val promoGradientStartColor: String = "#1F2125",
    val promoPlaybackCoverSecondaryStartColor: String = "#00000000",
    val promoPlaybackCoverSecondaryEndColor: String = "#00000000",
    val externalLink: String = "",
    val promoExternalLinkGradientEndColor: String = "#00000000",
    val promoExternalLinkGradientStartColor: String = "#00000000",
    val promoExternalLinkColor: String = "#00000000",
    val playContext: String = "",
    val buttonText: String = ""
) {

    companion object {
        /**
         * One shared all-default instance; by data-class equality, any instance built from
         * defaults equals it.
         */
        val EMPTY = ShowcaseLinePropsApi()
    }
}

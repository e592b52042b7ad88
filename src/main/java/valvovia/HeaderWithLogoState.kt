/*
 * Holds a header's title and three visibility flags (logo, close button, back button) as an
 * immutable value, with five fixed presets in the companion.
 */
package valvovia

data class HeaderWithLogoState(
    val title: String = "",
    val showLogo: Boolean = true,
    val showCloseButton: Boolean = false,
    val showBackButton: Boolean = false
) {
    /**
     * The presets are built once and shared; since every field is a val, use copy() to get a
     * changed variant.
     */
    companion object {
        // Предустановленные состояния
        val PRESET_LOGO_CLOSE_BACK = HeaderWithLogoState("", false, false, false)
        val PRESET_LOGO_CLOSE_TITLE = HeaderWithLogoState("", true, false, false)
        val PRESET_CLOSE_ONLY = HeaderWithLogoState("", true, false, true)
        val PRESET_LOGO_BACK = HeaderWithLogoState("", true, true, false)
        val PRESET_TITLE_ONLY = HeaderWithLogoState("", true, true, true)
    }
}

package valvovia

/**
 * How a DivKit indicator moves to the active item ("animation"). value holds the name in a card;
 * TO_STRING and FROM_STRING convert to and from it (FROM_STRING gives null for an unknown name).
 */
enum class IndicatorAnimation(@JvmField val value: String) {
    SCALE("scale"),
    WORM("worm"),
    SLIDER("slider");

    companion object {
        @JvmField
        val TO_STRING: (IndicatorAnimation) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> IndicatorAnimation? = { text -> entries.firstOrNull { it.value == text } }
    }
}

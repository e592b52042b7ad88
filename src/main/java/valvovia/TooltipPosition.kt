package valvovia

/**
 * Where a DivKit tooltip shows next to its element ("position"). value holds the name in a card;
 * TO_STRING and FROM_STRING convert to and from it (FROM_STRING gives null for an unknown name).
 */
enum class TooltipPosition(@JvmField val value: String) {
    LEFT("left"),
    TOP_LEFT("top-left"),
    TOP("top"),
    TOP_RIGHT("top-right"),
    RIGHT("right"),
    BOTTOM_RIGHT("bottom-right"),
    BOTTOM("bottom"),
    BOTTOM_LEFT("bottom-left"),
    CENTER("center");

    companion object {
        @JvmField
        val TO_STRING: (TooltipPosition) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> TooltipPosition? = { text -> entries.firstOrNull { it.value == text } }
    }
}

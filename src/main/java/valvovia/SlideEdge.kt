package valvovia

/**
 * The edge a slide transition moves a block from or to. value holds the serialized string, and
 * TO_STRING and FROM_STRING convert to and from it.
 */
enum class SlideEdge(@JvmField val value: String) {
    LEFT("left"),
    TOP("top"),
    RIGHT("right"),
    BOTTOM("bottom");

    companion object {
        @JvmField
        val TO_STRING: (SlideEdge) -> String = { it.value }

        /** Null for a string that names no edge. */
        @JvmField
        val FROM_STRING: (String) -> SlideEdge? = { text -> entries.firstOrNull { it.value == text } }
    }
}

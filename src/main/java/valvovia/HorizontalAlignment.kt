package valvovia

/**
 * Horizontal alignment of a DivKit element inside its parent. value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class HorizontalAlignment(@JvmField val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    START("start"),
    END("end");

    companion object {
        @JvmField
        val TO_STRING: (HorizontalAlignment) -> String = { it.value }

        /** Null for a string that names no constant. */
        @JvmField
        val FROM_STRING: (String) -> HorizontalAlignment? = { text -> entries.firstOrNull { it.value == text } }
    }
}

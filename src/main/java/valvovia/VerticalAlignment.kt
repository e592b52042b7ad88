package valvovia

/**
 * Vertical alignment of a DivKit element inside its parent. value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class VerticalAlignment(@JvmField val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline");

    companion object {
        @JvmField
        val TO_STRING: (VerticalAlignment) -> String = { it.value }

        /** Null for a string that names no constant. */
        @JvmField
        val FROM_STRING: (String) -> VerticalAlignment? = { text -> entries.firstOrNull { it.value == text } }
    }
}

package valvovia

/**
 * A DivKit text range's line through or under its text ("strike", "underline"). value holds the
 * name in a card; TO_STRING and FROM_STRING convert to and from it (FROM_STRING gives null for an
 * unknown name).
 */
enum class TextLineStyle(@JvmField val value: String) {
    NONE("none"),
    SINGLE("single");

    companion object {
        @JvmField
        val TO_STRING: (TextLineStyle) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> TextLineStyle? = { text -> entries.firstOrNull { it.value == text } }
    }
}

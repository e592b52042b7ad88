package valvovia

/**
 * Visibility of a DivKit element (its "visibility" property). value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class Visibility(@JvmField val value: String) {
    VISIBLE("visible"),
    INVISIBLE("invisible"),
    GONE("gone");

    companion object {
        @JvmField
        val TO_STRING: (Visibility) -> String = { it.value }

        /** Null for a string that names no constant. */
        @JvmField
        val FROM_STRING: (String) -> Visibility? = { text -> entries.firstOrNull { it.value == text } }
    }
}

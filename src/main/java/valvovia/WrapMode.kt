package valvovia

/**
 * Whether a container wraps its items onto new lines, written from its callers (ElementTemplate's
 * default, NO_WRAP, and EnumConverterFunction, which reads and writes value). The names in a card
 * are the ones DivKit's public schema gives a container's layout mode.
 */
enum class WrapMode(@JvmField val value: String) {
    NO_WRAP("no_wrap"),
    WRAP("wrap");

    companion object {
        @JvmField
        val TO_STRING: (WrapMode) -> String = { it.value }

        /** Null for a string that names no layout mode. */
        @JvmField
        val FROM_STRING: (String) -> WrapMode? = { text -> entries.firstOrNull { it.value == text } }
    }
}

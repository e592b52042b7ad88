package valvovia

/**
 * What a DivKit scroll-by action does past the first or last item: stops there, or wraps round. value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class ClampMode(@JvmField val value: String) {
    CLAMP("clamp"),
    RING("ring");

    companion object {
        @JvmField
        val TO_STRING: (ClampMode) -> String = { it.value }

        /** Null for a string that names no constant. */
        @JvmField
        val FROM_STRING: (String) -> ClampMode? = { text -> entries.firstOrNull { it.value == text } }
    }
}

package valvovia

/**
 * Easing of a DivKit animation or transition. value holds the serialized string, and TO_STRING and
 * FROM_STRING convert to and from it.
 */
enum class InterpolatorKind(@JvmField val value: String) {
    LINEAR("linear"),
    EASE("ease"),
    EASE_IN("ease_in"),
    EASE_OUT("ease_out"),
    EASE_IN_OUT("ease_in_out"),
    SPRING("spring");

    companion object {
        @JvmField
        val TO_STRING: (InterpolatorKind) -> String = { it.value }

        /** Null for a string that names no interpolator. */
        @JvmField
        val FROM_STRING: (String) -> InterpolatorKind? = { text -> entries.firstOrNull { it.value == text } }
    }
}

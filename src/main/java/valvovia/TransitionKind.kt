package valvovia

/**
 * Name of a DivKit animation (its "name" property). value holds the serialized string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class TransitionKind(@JvmField val value: String) {
    FADE("fade"),
    TRANSLATE("translate"),
    SCALE("scale"),
    NATIVE("native"),
    SET("set"),
    NO_ANIMATION("no_animation");

    companion object {
        @JvmField
        val TO_STRING: (TransitionKind) -> String = { it.value }

        /** Null for a string that names no constant. */
        @JvmField
        val FROM_STRING: (String) -> TransitionKind? = { text -> entries.firstOrNull { it.value == text } }
    }
}

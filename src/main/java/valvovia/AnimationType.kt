package valvovia

/**
 * How the selected tab's title style changes, written from DivDefaultsTemplate (its
 * animation_type, SLIDE by default). The constants and their names in a card are the ones DivKit's
 * public schema gives a tab title's animation type.
 */
enum class AnimationType(@JvmField val value: String) {
    SLIDE("slide"),
    FADE("fade"),
    NONE("none");

    companion object {
        @JvmField
        val TO_STRING: (AnimationType) -> String = { it.value }

        /** Null for a string that names no animation type. */
        @JvmField
        val FROM_STRING: (String) -> AnimationType? = { text -> entries.firstOrNull { it.value == text } }
    }
}

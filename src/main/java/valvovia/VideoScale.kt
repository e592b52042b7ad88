package valvovia

/**
 * How a DivKit video fills its box ("scale"). value holds the name in a card; TO_STRING and
 * FROM_STRING convert to and from it (FROM_STRING gives null for an unknown name).
 */
enum class VideoScale(@JvmField val value: String) {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit");

    companion object {
        @JvmField
        val TO_STRING: (VideoScale) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> VideoScale? = { text -> entries.firstOrNull { it.value == text } }
    }
}

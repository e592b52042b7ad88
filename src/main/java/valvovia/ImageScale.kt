package valvovia

/**
 * How a DivKit image fills its box ("scale"). value holds the name in a card; TO_STRING and
 * FROM_STRING convert to and from it (FROM_STRING gives null for an unknown name).
 */
enum class ImageScale(@JvmField val value: String) {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit"),
    STRETCH("stretch");

    companion object {
        @JvmField
        val TO_STRING: (ImageScale) -> String = { it.value }

        @JvmField
        val FROM_STRING: (String) -> ImageScale? = { text -> entries.firstOrNull { it.value == text } }
    }
}

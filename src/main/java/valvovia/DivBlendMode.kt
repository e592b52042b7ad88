package valvovia

/**
 * DivKit blend mode (its serialized "blend_mode" values). value holds the serialized string.
 */
enum class DivBlendMode(@JvmField val value: String) {
    SOURCE_IN("source_in"),
    SOURCE_ATOP("source_atop"),
    DARKEN("darken"),
    LIGHTEN("lighten"),
    MULTIPLY("multiply"),
    SCREEN("screen");
}

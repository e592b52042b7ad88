package valvovia

/**
 * Start, center or end alignment of a DivKit element's content. Written from its caller
 * TypeConverter, which parses and prints value; the names are DivKit's lower-case card names.
 */
enum class ContentAlignment(@JvmField val value: String) {
    START("start"),
    CENTER("center"),
    END("end");
}

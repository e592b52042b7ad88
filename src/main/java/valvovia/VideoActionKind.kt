package valvovia

/**
 * Action of a DivKit video action ("start", "pause"). value holds the serialized string.
 */
enum class VideoActionKind(@JvmField val value: String) {
    START("start"),
    PAUSE("pause");
}

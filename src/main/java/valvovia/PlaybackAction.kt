package valvovia

/**
 * Action of a DivKit timer action ("start", "stop", "pause", "resume", "cancel", "reset"). value holds the serialized string.
 */
enum class PlaybackAction(@JvmField val value: String) {
    START("start"),
    STOP("stop"),
    PAUSE("pause"),
    RESUME("resume"),
    CANCEL("cancel"),
    RESET("reset");
}

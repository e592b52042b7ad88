package valvovia

/** Names the part of the app that writes a log line. */
open class LogTag(@JvmField val name: String) {

    /** A tag named by the caller. */
    class Custom(name: String) : LogTag(name)

    override fun toString(): String = name

    companion object {
        @JvmField val GENERAL = LogTag("General")
        @JvmField val NETWORK = LogTag("Network")
        @JvmField val PLAYER = LogTag("Player")
    }
}

/** Tags for a whole area of the app: the network layer, or one named by the caller. */
sealed class LogScope(name: String) : LogTag(name) {
    class Named(name: String) : LogScope(name)
    object Network : LogScope("Network")
}

/** Tags for the player's parts. */
object LogCategory {
    @JvmField val CHANNEL = LogTag("Channel")
    @JvmField val PIP = LogTag("Pip")
    @JvmField val PLAYER = LogTag("Player")
    @JvmField val SESSION = LogTag("Session")
}

/** Shared tags: NONE for a class without a name, DEFAULT and TAG for lines with no area. */
object LogTags {
    @JvmField val NONE = LogTag("")
    @JvmField val DEFAULT = LogTag("Default")
    @JvmField val TAG = LogTag("App")
}

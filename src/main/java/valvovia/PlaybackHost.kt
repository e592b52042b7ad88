package valvovia

/**
 * A host whose current handler takes an id and a code (RestoreDownloadAction kind 1). The handler
 * may change over time; handlerSource gives the one in place now, or null when there is none.
 */
interface PlaybackHost {
    val handlerSource: HandlerSource

    /** Gives the handler in place now. */
    fun interface HandlerSource {
        fun current(): Handler?
    }

    /** Receives an id and a code. */
    fun interface Handler {
        fun handle(id: Long, code: Int)
    }
}

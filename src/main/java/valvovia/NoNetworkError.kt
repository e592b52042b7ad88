package valvovia

/** Cause of a request that failed in transport (no connection, unknown host). */
object NoNetworkError : Tag {
    override fun toString(): String = "NoNetworkError"
}

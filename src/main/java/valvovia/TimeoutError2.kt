package valvovia

/** Cause of a request that timed out. */
object TimeoutError2 : Tag {
    override fun toString(): String = "TimeoutError2"
}

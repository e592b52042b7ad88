package valvovia

/**
 * Reads text at a position; ReadContinuation is the frame that resumes read(text, position, target)
 * and keeps a CharSequence, a long and a ReadTarget between suspensions.
 */
interface ReadOwner {
    suspend fun read(text: CharSequence?, position: Long, target: Any?): Any?
}

package valvovia

/**
 * Loads something with no arguments; SuspendContinuation8 is the frame that resumes load().
 */
interface SuspendingLoader {
    suspend fun load(): Any?
}

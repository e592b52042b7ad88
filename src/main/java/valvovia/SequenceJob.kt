package valvovia

/**
 * A job run as one suspending sequence; SuspendContinuation is the frame that resumes execute().
 */
interface SequenceJob {
    suspend fun execute(): Any?
}

package valvovia

/**
 * Loads the range between two positions; ContinuationStateLong is the frame that resumes
 * load(start, end).
 */
interface RangeLoader {
    suspend fun load(start: Long, end: Long): Any?
}

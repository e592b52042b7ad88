package valvovia

/**
 * Resolves a flag value by key; ResultContinuation5 is the frame that resumes resolve(key).
 */
interface FlagSource {
    suspend fun resolve(key: Any?): Any?
}

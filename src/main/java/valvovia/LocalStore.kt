package valvovia

/**
 * A local store read by key. SuspendContinuation6 resumes read(key), LocalStoreContinuation
 * resumes load(key, arg). Both callers pass the key as a Long.
 */
interface LocalStore {
    suspend fun read(key: Long): Any?

    suspend fun load(key: Long, arg: Any?): Any?
}

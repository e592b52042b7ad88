/*
 * Drives a suspend function on the calling thread by trampolining. SUSPENDED in w.result means the
 * function of owner must be invoked; any other result is passed to w.continuation. The loop ends
 * when continuation becomes null, returning the result or rethrowing its failure.
 */
package valvovia

/**
 * Runs the suspend function of [owner] with a value, resuming pending continuations in a loop
 * until the final result is available.
 */
object CoroutineRunner {
    val SUSPENDED: Result<Any?> =
        Result.success(SuspendState.COROUTINE_SUSPENDED)

    @JvmStatic
    fun runCoroutine(owner: Bridge, value: Unit): Any? {
        val invokeInternal: nx7 = owner.asSuspend
        val w = SuspendContinuation13(null)
        w.owner = invokeInternal
        w.value = value
        w.continuation = w
        w.result = SUSPENDED
        while (true) {
            val result = w.result
            val continuation = w.continuation ?: return result.getOrThrow()
            if (SUSPENDED == result) {
                val next = try {
                    val function = w.owner!!
                    function.invoke(w, w.value, continuation)
                } catch (e: Throwable) {
                    continuation.resumeWith(Result.failure(e))
                    continue
                }
                // An immediate value resumes the continuation. A COROUTINE_SUSPENDED return leaves
                // w as it is, and the next pass reads w.result and w.continuation again.
                if (next !== SuspendState.COROUTINE_SUSPENDED) {
                    continuation.resumeWith(Result.success(next))
                }
            } else {
                w.result = SUSPENDED
                continuation.resumeWith(result)
            }
        }
    }
}

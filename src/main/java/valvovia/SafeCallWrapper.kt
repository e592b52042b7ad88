/*
 * Runs a block and turns any thrown error into a recovered value: the error goes first to the
 * subclass's reportError, then to a resume function whose result is returned. runOrDefault is
 * runOrRecover with a constant fallback. The suspend variant rethrows CancellationException
 * unreported, so coroutine cancellation still propagates.
 */
package valvovia

import kotlin.coroutines.cancellation.CancellationException

abstract class SafeCallWrapper {
    fun runOrDefault(defaultValue: Any?, block: Function0<*>): Any? {
        return this.runOrRecover(block) { defaultValue }
    }

    fun runOrRecover(block: Function0<*>, resume: Function1<Throwable, *>): Any? {
        val result = runCatching {
            block.invoke()
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            this.reportError(error)
            return resume.invoke(error)
        } else {
            return result.getOrNull()
        }
    }

    suspend fun resumeOrRecover(block: suspend () -> Any?, resume: (Throwable) -> Any?): Any? {
        val result = runCatching {
            block()
        }

        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            this.reportError(error)
            return resume.invoke(error)
        } else {
            return result.getOrNull()
        }
    }

    abstract fun reportError(throwable: Throwable)
}

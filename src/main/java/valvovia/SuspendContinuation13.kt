/*
 * A continuation that records state instead of running code. suspendFor stores the caller's
 * continuation and value and reports suspension. resumeWith drops the stored continuation and
 * keeps the result, and the context is always empty.
 */
package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker

class SuspendContinuation13(marker: DefaultConstructorMarker?) : SuspendImpl(marker), Continuation<Any?> {

    var block: RecursiveBlock? = null
    var value: Any? = null
    var continuation: Continuation<*>? = null
    var result: Any? = null

    override fun resumeWith(result: Result<Any?>) {
        continuation = null
        // Stores the Result wrapper itself, not the unwrapped value.
        this.result = result
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun suspendFor(value: Unit, continuation: RecursiveContinuation): SuspendState {
        this.continuation = continuation
        this.value = value
        return SuspendState.COROUTINE_SUSPENDED
    }
}

/*
 * Abstract yn1 subclass that keeps an extra value e, printed before the inherited text, and routes
 * both entry points into the abstract k. With field c at -3, c(id) first merges its own context b
 * into the caller's and tries two shortcuts before deferring to yn1; g wraps the scope in ryc and
 * passes it to k.
 */
package valvovia

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class eo1(
    val e: gd6,
    context: CoroutineContext,
    capacity: Int,
    overflow: m51
) : yn1(context, capacity, overflow) {

    final override suspend fun c(id: id6) {
        if (c == -3) {
            val collectContext = coroutineContext
            val ownContext = b
            val newContext = if (!ownContext.fold(false, a52(0.toByte(), 9))) {
                collectContext + ownContext
            } else {
                jj2.a(collectContext, ownContext, false)
            }
            // If merging changes nothing, k runs directly in the caller's coroutine with no
            // context switch.
            if (newContext == collectContext) {
                k(id)
                return
            }
            // Same dispatcher: collect without an extra dispatch
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                seh.Y(newContext, seh.g(id, coroutineContext), f0(this, null, 20))
                return
            }
        }
        super.c(id)
    }

    final override suspend fun g(scope: hfb) {
        k(ryc(scope))
    }

    final override fun toString(): String = "$e -> ${super.toString()}"

    abstract suspend fun k(id: id6)
}

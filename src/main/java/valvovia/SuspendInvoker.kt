@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda that invokes methods by index:
 * - index 0: startJobIfNeeded
 * - index 1: stopJobSuspending
 */
class SuspendInvoker(
    @JvmField val owner: SessionJobController,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Each invocation gets a fresh invoker with the same owner and kind, so it starts at label 0.
     * Any kind other than 0 is rebuilt as kind 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> SuspendInvoker(owner, completion as Continuation<Any?>, 0)
            else -> SuspendInvoker(owner, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendInvoker).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first entry. Label 1 is a resume after the owner call suspended. Any
        // other label throws.
        if (label != 0) {
            if (label != 1) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            // The label is set before the call so that a resume after suspension takes the
            // finished branch and does not call the owner again.
            label = 1
            val r = if (kind == 0) owner.startJobIfNeeded(this) else owner.stopJobSuspending(this)
            // When the owner call suspends, the marker is passed up. The later resume then returns
            // Unit.
            if (r == suspended) return suspended
        }
        return Unit
    }
}

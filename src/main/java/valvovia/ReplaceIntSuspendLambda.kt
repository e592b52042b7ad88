/*
 * Adapts a three-argument suspend function into a coroutine state machine. invoke converts the
 * first argument to Int, builds a fresh instance bound to the caller's continuation and starts it.
 * invokeSuspend then calls the wrapped function with 20, that Int, and itself as continuation. If
 * the function suspends, a later resume enters label 1 and returns the resumed value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

internal class ReplaceIntSuspendLambda(
    val function: Function3<Any?, Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    var label = 0

    var intValue = 0

    override fun invoke(value: Any?, flag: Any?, completion: Any?): Any? {
        // A non-Number throws ClassCastException; a Double such as 3.7 becomes 3.
        val intValue = (value as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // A fresh instance per call keeps label and intValue separate between calls; the receiving
        // instance's own state is not touched.
        val lambda = ReplaceIntSuspendLambda(function, continuation)
        lambda.intValue = intValue
        return lambda.invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val current = this.intValue
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                this.intValue = current
                // label is advanced before the call so that a resume after suspension returns the
                // result instead of calling the function again.
                this.label = 1
                // forwards the received value together with the fixed value 20
                val outcome = function.invoke(20, current, this)
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

}

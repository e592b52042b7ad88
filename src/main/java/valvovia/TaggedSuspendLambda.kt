/*
 * A suspend lambda whose body is chosen by kind 0 to 4: create makes a new instance of the same
 * kind that holds the argument in input, and invoke runs that instance's body at once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// One suspend lambda class serving several bodies; kind picks the body and is kept by create().
class TaggedSuspendLambda(arity: Int, val kind: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    var input: Any? = null

    /**
     * The no-argument constructor gives kind 3 with no completion.
     */
    constructor() : this(2, 3, null)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        // Any kind above 3 becomes 4 in the copy, so kind is kept as it is only for 0 to 4.
        val lambda = when (kind) {
            0 -> TaggedSuspendLambda(2, 0, completion)
            1 -> TaggedSuspendLambda(2, 1, completion)
            2 -> TaggedSuspendLambda(2, 2, completion)
            3 -> TaggedSuspendLambda(2, 3, completion)
            else -> TaggedSuspendLambda(2, 4, completion)
        }
        lambda.input = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = (create(value, completion as Continuation<*>) as TaggedSuspendLambda)
        return lambda.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val flag = input as Boolean?
                ResultUtils.throwOnFailure(result)
                // Returns true for true or null, and false only for false.
                return flag != false
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return CoroutineBuilders.buildCoroutine(input as CoroutineScope, null, null, SwitchingSuspendLambda(2, 6, null), 3)
            }
            2 -> {
                val holder = input as ValueHolder
                ResultUtils.throwOnFailure(result)
                // True unless the held value is a FailureValue.
                return holder.value !is FailureValue
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                io.sentry.config.a.p("FirebaseSessions", "Error failed to fetch the remote configs: " + (input as String?))
                return Unit
            }
            else -> {
                ResultUtils.throwOnFailure(result)
                // True only when input is a TerminalStateEvent; null gives false.
                return (input as StateEvent?) is TerminalStateEvent
            }
        }
    }

}

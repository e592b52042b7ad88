@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

/**
 * Sends PlayerEvent.Next once to the owner's command channel, then finishes with Unit.
 */
internal class RentStateCollector(
    private val owner: TvPlayerController,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RentStateCollector(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as RentStateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            val serverError = owner.commandChannel
            val nextEvent = PlayerEvent.Next
            // Label moves to 1 before emit. If emit suspends, the later resume only rethrows a
            // failure and returns Unit.
            label = 1
            if (serverError.emit(nextEvent, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        } else {
            // Any label other than 0 or 1 means it was resumed without being started.
            if (label != 1) {
                CoroutineErrors.illegalResume("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        }
        return Unit
    }
}

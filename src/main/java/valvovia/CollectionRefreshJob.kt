/*
 * Collects the player state flow of a LivePlayerFragment's view model into a PlayerStateCollector,
 * as a coroutine that invoke starts on a fresh instance from create. If collect ever returns,
 * either at once or after a resume, the job ends by calling NothingErrors.throwNothingValue
 * instead of returning a value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CollectionRefreshJob(
    private val owner: LivePlayerFragment,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CollectionRefreshJob(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as CollectionRefreshJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            val companion = LivePlayerFragment.Companion
            val playerState = owner.getViewModel().playerState
            val collector = PlayerStateCollector(owner)
            // Set before collect so that a resume after suspension goes to the else branch rather
            // than collecting a second time.
            label = 1
            if (playerState.flow.collect(collector, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        }
        // collecting never completes normally
        NothingErrors.throwNothingValue()
        return null
    }
}

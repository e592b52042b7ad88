/*
 * Runs a two-argument suspend lambda that collects the state stream of source with a
 * StateCollector built from value and variant. invoke casts its arguments, makes a fresh instance
 * through create bound to the given completion, and starts it with invokeSuspend(Unit). The label
 * field tracks whether collection has started, so a later resume with label 1 only rethrows a
 * failed result and finishes with Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

/**
 * Collects [source]'s playback states with a collector bound to [value];
 * [variant] selects the collector mode.
 */
class ScopedSuspendTask(
    @JvmField val source: PlaybackSource,
    @JvmField val value: PlaybackRequest,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * State-machine position: 0 before collection starts, 1 once collect has been called; any
     * other value on resume raises an illegal-state error and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * The input argument is ignored; both branches copy source and value into a new instance bound
     * to completion, and any variant other than 0 becomes 1.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> {
                val request = this.value
                ScopedSuspendTask(source, request, completion, 0)
            }
            else -> {
                val request = this.value
                ScopedSuspendTask(source, request, completion, 1)
            }
        }
    }

    /**
     * The casts only check argument types; a non-CoroutineScope2 first argument fails with
     * ClassCastException before anything runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope2
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as ScopedSuspendTask).invokeSuspend(Unit)
            else -> (create(scope, continuation) as ScopedSuspendTask).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        SafeCallWrapper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val stream = source.states()
                    val collector = StateCollector(value, 0)
                    // Set before collect so that, if collect suspends, the resume enters the
                    // label-1 branch instead of starting a second collection.
                    this.label = 1
                    // If collect completes without suspending, control falls through to return
                    // Unit directly.
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        SafeCallWrapper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val stream = source.states()
                    val collector = StateCollector(value, 1)
                    this.label = 1
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

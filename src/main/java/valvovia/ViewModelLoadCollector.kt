/*
 * Collects liveState.state from the view model obtained through the fragment held in viewModel,
 * feeding each value to a LiveStateCollector for that fragment. The body suspends in collect and
 * is expected to stay there; if collection ever returns, directly or after a resume, the
 * unreachable error is raised.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class ViewModelLoadCollector(
    @JvmField val viewModel: LivePlayerFragment,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set to 1 before collect, so a resume goes straight to the failure check and then on to the
     * unreachable error.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ViewModelLoadCollector(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ViewModelLoadCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val companion = LivePlayerFragment.Companion
            val fragment = viewModel
            val liveState = fragment.obtainViewModel().liveState
            val collector = LiveStateCollector(fragment)
            label = 1
            if (liveState.state.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // the collection never completes normally
        KotlinErrors.unreachable()
        return null
    }
}

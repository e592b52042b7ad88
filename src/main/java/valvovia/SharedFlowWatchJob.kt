/*
 * Coroutine body with two modes, chosen by mode, that watches the account manager behind a
 * NavigationViewModel. Mode 0 combines the repository's events and state flows and hands each
 * combined result to a view-model action. Mode 1 collects the events flow alone with a view-model
 * collector. label records progress: 0 starts the work, 1 resumes after the collection suspended,
 * and any other value raises an illegal-state error. create builds a fresh instance with the same
 * view model and mode, and invoke runs that instance from label 0.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SharedFlowWatchJob(
    val navigationViewModel: NavigationViewModel,
    continuation: Continuation<*>?,
    val mode: Int
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val mode = this.mode
        val navigationViewModel = this.navigationViewModel
        // Mode 0 stays 0, and every other mode value becomes 1 in the copy.
        return when (mode) {
            0 -> SharedFlowWatchJob(navigationViewModel, completion, 0)
            else -> SharedFlowWatchJob(navigationViewModel, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (mode) {
            0 -> (create(scope, completion) as SharedFlowWatchJob).invokeSuspend(Unit)
            else -> (create(scope, completion) as SharedFlowWatchJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val navigationViewModel = this.navigationViewModel
        var outcome: Any? = null
        when (mode) {
            0 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // Resuming at label 1 only rethrows a failed result and then returns Unit.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = navigationViewModel.repository as DefaultAccountManager
                    val events = repository.events
                    val state = repository.state
                    val transform = CombineStatesLambda(3, 0, null)
                    val action = ViewModelActionLambda(navigationViewModel, null, 10)
                    // label is set before the suspending call, so a resume after suspension takes
                    // the label 1 branch instead of starting a second collection.
                    this.label = 1
                    val collector = FlowCollectorAdapter(FlowDefaults.DEFAULT, action)
                    val flows = arrayOf<Flow<*>>(events, state)
                    var combined: Any? = FlowUtils.combineFlows(
                        this,
                        FlowArrays.nullArrayFactory,
                        collector,
                        CombineTransformAdapter(transform, null, 1),
                        flows
                    )
                    // Any result other than the suspend marker becomes Unit. Only the marker is
                    // returned, so the caller waits for a resume.
                    if (combined !== suspended) {
                        combined = Unit
                    }
                    if (combined !== suspended) {
                        combined = Unit
                    }
                    if ((if (combined !== suspended) Unit else combined) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events = (navigationViewModel.repository as DefaultAccountManager).events
                    val action = ViewModelCollectLambda(navigationViewModel, null, 22)
                    this.label = 1
                    if (FlowUtils.collectWith(events, action, this) === suspended) {
                        return suspended
                    }
                }
                // The error message treats the events flow as never completing. A direct return or
                // a later resume of the collection both end at this error.
                CoroutineErrors.illegalState("SharedFlow never completes, this call should never return.")
                return outcome
            }
        }
    }
}

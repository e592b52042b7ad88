/*
 * Runs MainViewModel3 suspend work as a hand-built state machine, where kind picks the block and
 * stepIndex records where to resume. Kind 0 collects the account manager's selected-user flow
 * indefinitely. Kind 1 writes a profile position into the UI state. Kind 2 waits for a matching
 * pending action and then processes it. Other kinds run completeAuth between setLoading(true) and
 * setLoading(false). create makes a fresh instance per call, and invoke runs it at once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class StateSyncCoroutine(
    mainViewModel: MainViewModel3?,
    lifecycleScope: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, lifecycleScope), Function2<Any?, Any?, Any?> {

    private val owner: MainViewModel3?

    init {
        this.owner = mainViewModel
    }

    /**
     * Resume label for the suspending kinds: 0 before the start, then 1 or 2 after a suspension
     * point. Kind 1 instead uses it to hold the position argument.
     */
    private var stepIndex: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return when {
            // For kind 1, the numeric argument becomes stepIndex. For example, value 3 sets
            // selectedProfilePosition to 3 when the body runs.
            kind == 1 -> StateSyncCoroutine(
                owner,
                completion as Continuation<Any?>?,
                1,
            ).also { coroutine ->
                coroutine.stepIndex = (value as Number).toInt()
            }
            else -> StateSyncCoroutine(owner, completion as Continuation<Any?>?, kind)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return if (kind == 1) {
            (create((p1 as Number).toInt(), p2 as Continuation<*>?) as StateSyncCoroutine).invokeSuspend(Unit)
        } else {
            (create(p1, p2 as Continuation<*>?) as StateSyncCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Each suspending branch first checks stepIndex. 0 starts the body, a known label resumes
     * after throwOnFailure rethrows a failed result, and any other label reports a resume before
     * invoke.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (kind) {
            0 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (stepIndex != 0) {
                    if (stepIndex != 1) {
                        ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val selectedUserState = (owner!!.repository as DefaultAccountManager).selectedUserIdState
                    val collector = SelectedUserCollector(owner, null, 0)
                    // The label is set before collect, so a later resume continues after the
                    // collect call.
                    stepIndex = 1
                    if (FlowCollecting.collect(selectedUserState, collector, this) === suspended) {
                        return suspended
                    }
                }
                // Collecting the selected-user flow is not expected to finish, so reaching this
                // point reports an illegal state.
                ErrorReporter2.illegalState("SharedFlow never completes, this call should never return.")
                return null
            }
            1 -> {
                ResultUtils.throwOnFailure(outcome)
                val uiStateFlow = owner!!.uiStateFlow
                // Compare-and-set loop that retries until the copy with the new position replaces
                // an unchanged state.
                while (true) {
                    val currentState = uiStateFlow.getValue()
                    val newState = (currentState as MainUiState).copy(selectedProfilePosition = stepIndex)
                    if (uiStateFlow.compareAndSet(currentState, newState)) {
                        break
                    }
                }
                return Unit
            }
            2 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (stepIndex != 0) {
                    if (stepIndex != 1) {
                        if (stepIndex == 2) {
                            ResultUtils.throwOnFailure(outcome)
                            return Unit
                        }
                        ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val pendingFlow = AnimationBuilder.asFlow(owner!!.pendingActionState)
                    val predicate = PendingActionCheck(2, 0, null)
                    stepIndex = 1
                    // If firstMatching suspends, the matched value arrives later as result and
                    // becomes outcome on resume.
                    outcome = FlowOperators.firstMatching(pendingFlow, predicate, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Only a non-null match leads to processPendingAction. Label 2 makes the resume
                // that follows it return Unit.
                if ((outcome as Boolean?) != null) {
                    stepIndex = 2
                    if (owner!!.processPendingAction(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (stepIndex != 0) {
                    if (stepIndex != 1) {
                        ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // Loading is switched on before completeAuth and off after it returns or
                    // resumes. If throwOnFailure throws, the call to setLoading(false) is not
                    // reached.
                    owner!!.setLoading(true)
                    val repository = owner.repository
                    stepIndex = 1
                    if ((repository as DefaultAccountManager).completeAuth(this) === suspended) {
                        return suspended
                    }
                }
                owner!!.setLoading(false)
                return Unit
            }
        }
    }
}

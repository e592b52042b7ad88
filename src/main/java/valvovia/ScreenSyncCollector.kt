/*
 * Three coroutine bodies for CodeTimerViewModel, chosen by caseIndex: sending a code by phone;
 * restarting the timer and then sending on the I/O dispatcher; and collecting distinct timer
 * events. Each body is a small state machine in which label 0 means first entry and label 1 means
 * resumed after its one suspending call; any other label is rejected. Case 1 depends on case 0: it
 * creates a fresh instance with index 0 and runs it through withContext.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class ScreenSyncCollector(
    @JvmField val store: CodeTimerViewModel,
    continuation: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set to 1 just before the suspending call, so a resume goes straight to the result check
     * instead of repeating the work.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                return ScreenSyncCollector(store, completion, 0)
            }
            1 -> {
                return ScreenSyncCollector(store, completion, 1)
            }
            else -> {
                // Any index besides 0 and 1 becomes 2, the timer-events collector.
                return ScreenSyncCollector(store, completion, 2)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScreenSyncCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the only work left is to rethrow a failure delivered by send;
                    // otherwise the body completes with Unit.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val senders = store.codeSenders
                    val timerState = store.timerState
                    val type = DeliveryType.Phone
                    val sender = (senders as CodeSendersImpl).forType(type)
                    // The request carries the normalized phone plus details and options, each read
                    // from timerState's current value.
                    val request = SendCodeRequest(
                        CodeTimerViewModel.normalizePhone((timerState.state.value as CodeTimerState).phone),
                        (timerState.state.value as CodeTimerState).details,
                        (timerState.state.value as CodeTimerState).options,
                    )
                    label = 1
                    // If send suspends, the marker is returned and this body is resumed later at
                    // label 1; otherwise it finishes at once.
                    if (sender.send(request, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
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
                    // The timer restarts before the send and on the caller's context; only the
                    // send itself moves to IoScheduler.
                    store.codeTimer.restart()
                    val io = DispatcherProvider.io
                    val dispatcher = IoScheduler.INSTANCE
                    val child = ScreenSyncCollector(store, null, 0)
                    label = 1
                    if (Coroutines.withContext(dispatcher, child, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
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
                    val flow = FlowOps.distinctValues(store.timerEvents)
                    // LambdaCollector receives each value that differs from the one before it; the
                    // body returns only when the collection ends.
                    val collector = LambdaCollector(10, store)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

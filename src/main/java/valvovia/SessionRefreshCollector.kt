/*
 * Three refresh routines for a ScreenViewModel and a query, chosen by caseIndex, each written as a
 * resumable state machine driven by label. Cases 0 and 2 first check skipNextRefresh: when it is
 * set they clear it and emit true on refreshSignal instead of running a request; otherwise they
 * pass call, failure and success handlers to runRequest. Case 1 always runs a request and passes
 * no success handler. Case 2 also cancels sessionJob and exits the router, but only on the skip
 * path.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class SessionRefreshCollector(
    @JvmField val repository: ScreenViewModel,
    @JvmField val query: String,
    continuation: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step, 1 after the signal emit, 2 after runRequest; case 1 uses only 0 and
     * 1.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                return SessionRefreshCollector(repository, query, completion, 0)
            }
            1 -> {
                return SessionRefreshCollector(repository, query, completion, 1)
            }
            else -> {
                return SessionRefreshCollector(repository, query, completion, 2)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SessionRefreshCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel == 0) {
                    ResultUtils.throwOnFailure(result)
                    // The flag is cleared before emitting, so it skips exactly one refresh even if
                    // the emit suspends.
                    if (repository.skipNextRefresh) {
                        repository.skipNextRefresh = false
                        label = 1
                        if (repository.refreshSignal.emit(true, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // runRequest receives the call plus both outcome handlers; here its return
                        // value is checked only for suspension.
                        val call = RefreshCall(repository, query, null, 0)
                        val failure = RefreshFailure(repository, null, 1)
                        val success = RefreshSuccess(repository, null, 0)
                        label = 2
                        if (ScreenViewModel.runRequest(repository, call, failure, success, this, 24) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // A resume from either suspension point needs only the failure check; nothing
                    // else runs after the emit or the request in this case.
                    if (currentLabel != 1 && currentLabel != 2) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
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
                    // No success handler is passed, so only the call and the failure handler take
                    // part.
                    val call = RefreshCall(repository, query, null, 1)
                    val failure = RefreshFailure(repository, null, 2)
                    label = 1
                    if (ScreenViewModel.runRequest(repository, call, failure, null, this, 28) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel == 0) {
                    ResultUtils.throwOnFailure(result)
                    if (repository.skipNextRefresh) {
                        repository.skipNextRefresh = false
                        label = 1
                        if (repository.refreshSignal.emit(true, this) === suspended) {
                            return suspended
                        }
                        // Reached when the emit completes without suspending; the same cancel and
                        // exit run at label 1 when it did suspend, so both paths end the session
                        // the same way.
                        Cancellables.cancel(repository.sessionJob, null, 3)
                        repository.router.exit()
                    } else {
                        val call = RefreshCall(repository, query, null, 5)
                        val failure = RefreshFailure(repository, null, 3)
                        val success = RefreshSuccess(repository, null, 3)
                        label = 2
                        if (ScreenViewModel.runRequest(repository, call, failure, success, this, 24) === suspended) {
                            return suspended
                        }
                    }
                } else if (currentLabel != 1) {
                    if (currentLabel != 2) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 2 resumes after runRequest and gets only the failure check, so the
                    // request path never cancels the session or exits the router.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Resumed after a suspended emit, this finishes the skip path just like the
                    // direct case above.
                    Cancellables.cancel(repository.sessionJob, null, 3)
                    repository.router.exit()
                }
                return Unit
            }
        }
    }
}

/*
 * Runs one of four suspendable side effects for a WatchDownloadViewModel, chosen by caseId. Case 0
 * collects the owner's items into a ViewModelFlowCollector. Case 1 emits SnackbarDismissEvent.
 * Case 2 emits a short snackbar whose message counts the hidden ids and whose button and dismiss
 * paths use WatchingSnackbarCallback. Any other case passes the selection size, or null, to the
 * owner's update state. Each case is a two-step resumable body: label 0 starts the suspending
 * call, and label 1 only finishes after a resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlin.Result
import androidx.compose.material.SnackbarDuration
import com.belroro.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * The arity 2 given to SuspendLambda matches the Function2 parameters, a scope and a continuation.
 */
class WatchingSideEffect(
    val owner: WatchDownloadViewModel,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Resume point: 0 before the first run and 1 once the suspending call has started; any other
     * value reaches the error branch.
     */
    var label = 0

    /**
     * Builds a fresh instance with the same owner and caseId, bound to the new completion. Any
     * caseId outside 0..2 becomes 3, which also lands in the else branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> WatchingSideEffect(owner, continuation, 0)
            1 -> WatchingSideEffect(owner, continuation, 1)
            2 -> WatchingSideEffect(owner, continuation, 2)
            else -> WatchingSideEffect(owner, continuation, 3)
        }
    }

    /**
     * Each call runs a new instance from create with a successful Unit result, so this instance's
     * label is never advanced by invoke.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as WatchingSideEffect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var count: Int? = null
        when (caseId) {
            0 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows when the coroutine was started with a failed result, before any
                        // work is done.
                        result.throwOnFailure()
                        val flow = ml2.G(owner.getItems())
                        val collector = ViewModelFlowCollector(owner, 1)
                        // The label is set before collecting, so that a resume after suspension
                        // enters branch 1 instead of collecting again.
                        label = 1
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    }
                    // Reached only on resume: it rethrows a failure from the collection and
                    // otherwise completes with Unit.
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val snackbarHost = owner.getScope()
                        label = 1
                        // Returns COROUTINE_SUSPENDED when the emit has to wait; the resume then
                        // completes through branch 1.
                        if (snackbarHost.events.emit(SnackbarDismissEvent, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val resources = owner.getResources()
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val channel = owner.getScope()
                        // The hidden-id count is the only format argument; for example, three
                        // hidden ids pass 3 to the message string.
                        val count = owner.getHiddenIds().size
                        val message = resources.format(
                            R.string.watching_snackbar_delete_video_message,
                            arrayOf<Any>(count),
                        )
                        val buttonLabel = resources.format(
                            R.string.watching_snackbar_delete_video_button,
                            arrayOf<Any>(),
                        )
                        // The button action and the snackbar's fourth argument both use
                        // WatchingSnackbarCallback on the same owner, with case 0 and case 1
                        // respectively.
                        val action = ShowSnackbarAction(buttonLabel, WatchingSnackbarCallback(owner, null, 0))
                        val event = ShowSnackbar(
                            message,
                            action,
                            SnackbarDuration.Short,
                            WatchingSnackbarCallback(owner, null, 1),
                        )
                        label = 1
                        if (channel.events.emit(event, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The selection size is read only while the owner is visible; otherwise
                        // count stays null and c receives null.
                        if (owner.isVisible()) {
                            val selSize = owner.getSelectedIds().size
                            count = selSize
                        }
                        val updateState = owner.getUpdateState()
                        label = 1
                        if (updateState.c(count) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}

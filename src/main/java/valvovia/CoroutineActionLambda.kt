/*
 * Runs one of twelve suspending jobs, chosen by kind, each written as a resumable state machine in
 * invokeSuspend. A caller passes a continuation to invoke, which uses create to get a fresh copy
 * bound to that continuation and starts the copy at state 0, so the invoked instance's own state
 * is left untouched. Each body sets state before calling a suspending function and returns
 * COROUTINE_SUSPENDED when that call suspends. The resumed result then reenters invokeSuspend, and
 * the stored state picks the branch to continue in. target and argument carry each job's inputs,
 * and kind 5 also parks a caught failure in target.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import android.os.Looper

import com.belroro.database.downloads.api.entity.DownloadItem

import kotlin.coroutines.Continuation

import nsk.ads.sdk.library.networking.FlowValueCollector
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several unrelated suspend lambdas merged into one class; [kind] selects the body that runs.
 */
class CoroutineActionLambda : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Resume point: 0 before the first suspension, 1 after it, and 2 only for kind 5 while it
     * fetches an attempt count after a failure; any other value makes invokeSuspend throw.
     */
    @JvmField
    var state = 0

    /**
     * Picks the body in both create and invokeSuspend: 0 to 10 each have their own branch, and any
     * other value runs the confirmation body.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because kind 5 overwrites it with a caught failure before suspending again, so the
     * failure is still there when the coroutine resumes.
     */
    @JvmField
    var target: Any?

    @JvmField
    val argument: Any?

    constructor(target: Any?, argument: Any?, continuation: Continuation<Any?>?, kind: Int) : super(1, continuation) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Kind 5 only: the loader is kept in argument and target starts as null, leaving it free to
     * hold a failure later.
     */
    constructor(loader: ResultLoader, continuation: Continuation<Any?>?) : super(1, continuation) {
        this.kind = 5
        this.target = null
        this.argument = loader
    }

    /**
     * Builds a copy with the same kind, target and argument, bound to the given continuation,
     * casting each to the type its body expects, so a mismatched target or argument throws
     * ClassCastException here. Kind 5 goes through the loader constructor, so a failure stored in
     * target is not carried into the copy.
     */
    override fun create(continuation: Continuation<Any?>): Continuation<Any?> {
        val argument = this.argument
        return when (kind) {
            0 -> CoroutineActionLambda(target as OffsetStateHolder, argument as StateListener, continuation, 0)
            1 -> CoroutineActionLambda(target as AnchoredValueState, argument as StateListener, continuation, 1)
            2 -> CoroutineActionLambda(target as ActionModeController, argument as ActionModeRequest, continuation, 2)
            3 -> CoroutineActionLambda(target as ActiveRequestHolder, argument as PendingRequest, continuation, 3)
            4 -> CoroutineActionLambda(target as ConnectionRunner, argument as Function1<*, *>, continuation, 4)
            5 -> CoroutineActionLambda(argument as ResultLoader, continuation)
            6 -> CoroutineActionLambda(target as ItemListViewModel, argument as SingleItemAction, continuation, 6)
            7 -> CoroutineActionLambda(target as ItemListViewModel, argument as BatchItemAction, continuation, 7)
            8 -> CoroutineActionLambda(target as DownloadMonitoringInteractor, argument as DownloadItem, continuation, 8)
            9 -> CoroutineActionLambda(target as ValueEmitter, argument as PendingValueHolder, continuation, 9)
            10 -> CoroutineActionLambda(target as SubmitViewModel, argument as ScreenAction, continuation, 10)
            else -> CoroutineActionLambda(target as ConfirmationHost, argument as ConfirmationPayload, continuation, 11)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The single parameter of this one-argument suspend lambda is the continuation to resume
        // when the work ends.
        val continuation = p1 as Continuation<Any?>
        // The copy starts at state 0 with Unit as its incoming result, which throwOnFailure lets
        // through.
        return (create(continuation) as CoroutineActionLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val argument = this.argument
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (kind) {
            // Collects snapshots read from the offset holder into a collector for the listener,
            // and yields Unit once collection ends.
            0 -> {
                when (state) {
                    0 -> {
                        // Rethrows if the incoming result carries a failure; each branch checks
                        // this before doing any work.
                        ResultUtils.throwOnFailure(result)
                        val holder = target as OffsetStateHolder
                        val reader = OffsetReaderLambda(holder, 0)
                        val collector = FlowValueCollector(argument as StateListener, holder, null, 6)
                        // Set before the call so that a later resume lands in the state 1 branch.
                        state = 1
                        // If collection finishes without suspending, control falls through to Unit
                        // in this same call.
                        if (FlowUtils.collectSnapshots(reader, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        // Any state other than 0 or 1 means this copy was resumed without first
                        // being started through invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            1 -> {
                val holder = target as AnchoredValueState
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val reader = AnchorReaderLambda(holder, 1)
                        val collector = FlowValueCollector(argument as StateListener, holder, null, 7)
                        state = 1
                        if (ContentRenderer.collectSnapshots(reader, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Once collection has ended, the holder snaps to the closest anchor if the offset
                // lies within half a unit of it. For example, an offset of 99.7 with an anchor at
                // 100 differs by 0.3 and settles, while 99.4 differs by 0.6 and leaves both values
                // unchanged.
                val anchors = holder.anchors()
                val offset = holder.offset
                val closest = anchors.closestAnchor(offset.floatValue())
                if (closest != null) {
                    val position = holder.anchors().positionOf(closest)
                    // The distance test runs first, so confirmValueChange is only consulted for an
                    // anchor that is close enough.
                    if (Math.abs(offset.floatValue() - position) < 0.5f &&
                        holder.confirmValueChange.invoke(closest) as Boolean
                    ) {
                        // The settled value and the current value are both moved to the same
                        // anchor.
                        holder.settledValue.setValue(closest)
                        holder.currentValue.setValue(closest)
                    }
                }
                Unit
            }
            // Shows an action mode for the request and waits until its completion signal fires. It
            // then tears the mode down whether the wait succeeded or failed, and rethrows any
            // failure only at the very end.
            2 -> {
                val controller = target as ActionModeController
                val releaseHandle = controller.releaseHandle
                val view = controller.view
                // Holds a failure from the wait, so the cleanup below still runs before the
                // failure is rethrown.
                var failure: Throwable? = null
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val completion = ActionModeCompletion()
                        val request = argument as ActionModeRequest
                        var callbacks = ActionModeCallbacks(
                            completion,
                            ActionModeLambda(controller, request, 0),
                            ActionModeLambda(controller, request, 1),
                            view,
                        )
                        // An optional decorator may replace the callbacks; if it returns null, the
                        // originals are kept.
                        val decorator = controller.callbackDecorator
                        if (decorator != null) {
                            val decorated = decorator.invoke(callbacks) as ActionModeCallbacks?
                            if (decorated != null) {
                                callbacks = decorated
                            }
                        }
                        val looper = Looper.myLooper()
                        val handler = view.handler
                        // Compares the calling thread's looper with the view's; when the view has
                        // no handler, any thread that has a looper takes the posting path.
                        if (looper !== handler?.looper) {
                            // Not on the view's thread: show the action mode from a posted runnable.
                            // Created for each request and cached on the controller, so the
                            // removeCallbacks below uses the same instance.
                            val pendingShow = PostedActionRunnable(4, controller, callbacks, completion)
                            controller.showRunnable = pendingShow
                            view.post(pendingShow)
                        } else {
                            // Type 1 is ActionMode.TYPE_FLOATING. If the view starts no mode, the
                            // lambda returns Unit at once without waiting.
                            val mode = view.startActionMode(ActionModeCallbackAdapter(callbacks), 1) ?: return Unit
                            controller.actionMode = mode
                        }
                        try {
                            state = 1
                            if (completion.signal.await(this) === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    // Resumed after the wait: a failed result is captured instead of thrown, so
                    // the cleanup still runs.
                    1 -> try {
                        ResultUtils.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleanup runs in this order: release the handle, finish the mode on the view's
                // thread, drop any show still queued on the view, then clear the stored mode.
                releaseHandle.release()
                val looper = Looper.myLooper()
                val handler = view.handler
                if (looper !== handler?.looper) {
                    var finishRunnable = controller.finishRunnable
                    // The finish runnable is built once, cached on the controller and reused by
                    // later requests.
                    if (finishRunnable == null) {
                        finishRunnable = com.appsflyer.internal.g(23, controller)
                        controller.finishRunnable = finishRunnable
                    }
                    view.post(finishRunnable)
                } else {
                    controller.actionMode?.finish()
                }
                val pendingShow = controller.showRunnable
                if (pendingShow != null) {
                    // A show runnable still queued on the view is removed, so it cannot run after
                    // this cleanup.
                    view.removeCallbacks(pendingShow)
                }
                controller.actionMode = null
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            // Publishes the request as active and waits for its completion. The active value is
            // then reset to null even if the wait failed, and that failure is rethrown afterwards.
            3 -> {
                val request = argument as PendingRequest
                val activeRequest = (target as ActiveRequestHolder).activeRequest
                var failure: Throwable? = null
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            // setValue sits inside the try, so an exception it throws also reaches
                            // the reset below.
                            activeRequest.setValue(request)
                            state = 1
                            if (request.completion.await(this) === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> try {
                        ResultUtils.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                activeRequest.setValue(null)
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            // Runs the wrapped block through runWithConnection, with false as its first argument,
            // and returns that call's value directly; this is COROUTINE_SUSPENDED when it
            // suspends. On resume, state 1 returns the delivered result.
            4 -> when (state) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val runner = target as ConnectionRunner
                    val block = ConnectionBlockLambda(runner, null, argument as Function1<*, *>, 0)
                    state = 1
                    runner.runWithConnection(false, block, this)
                }
                1 -> {
                    ResultUtils.throwOnFailure(result)
                    result
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Loads with the argument true and returns a Pair of the outcome and true. A loading
            // failure becomes a LoadFailure holding the error and a count from the loader's
            // attempt counter, which needs a second suspension tracked as state 2.
            5 -> {
                val loader = argument as ResultLoader
                val loaded: LoadResult?
                if (state == 2) {
                    // State 2 resumes after getCount: the failure was parked in target, and result
                    // is the count, so a count of 3 yields LoadFailure(failure, 3).
                    val failure = target as Throwable
                    ResultUtils.throwOnFailure(result)
                    loaded = LoadFailure(failure, (result as Number).toInt())
                } else {
                    var failure: Throwable? = null
                    var success: LoadResult? = null
                    when (state) {
                        0 -> {
                            ResultUtils.throwOnFailure(result)
                            try {
                                state = 1
                                val value = loader.load(true, this)
                                if (value === suspended) {
                                    return suspended
                                }
                                // A null success is passed on unchanged as the loaded value.
                                success = value as LoadResult?
                            } catch (t: Throwable) {
                                failure = t
                            }
                        }
                        1 -> try {
                            ResultUtils.throwOnFailure(result)
                            success = result as LoadResult?
                        } catch (t: Throwable) {
                            failure = t
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    if (failure == null) {
                        loaded = success
                    } else {
                        // Loading failed: report the failure together with the attempt count.
                        val counter = loader.attemptCounter()
                        // The failure is parked in target because locals of invokeSuspend are lost
                        // when it returns to suspend.
                        target = failure
                        state = 2
                        val count = counter.getCount(this)
                        if (count === suspended) {
                            return suspended
                        }
                        loaded = LoadFailure(failure, (count as Number).toInt())
                    }
                }
                // The second element is true on every path that reaches here, whether loading
                // succeeded or failed.
                Pair(loaded, true)
            }
            // Fetches one item by the action's id, following the same single-call pattern as kind
            // 4.
            6 -> when (state) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val repository = (target as ItemListViewModel).repository
                    val id = (argument as SingleItemAction).id
                    state = 1
                    repository.getById(id, this)
                }
                1 -> {
                    ResultUtils.throwOnFailure(result)
                    result
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            7 -> when (state) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val repository = (target as ItemListViewModel).repository
                    val id = (argument as BatchItemAction).id
                    // The single id is wrapped in a one-element list for the batch lookup.
                    val ids = listOf(id)
                    state = 1
                    repository.getByIds(ids, this)
                }
                1 -> {
                    ResultUtils.throwOnFailure(result)
                    result
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            8 -> when (state) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val interactor = target as DownloadMonitoringInteractor
                    val item = argument as DownloadItem
                    state = 1
                    // Delegates to the interactor's static handler with this as its continuation,
                    // and returns whatever it returns, including COROUTINE_SUSPENDED.
                    DownloadMonitoringInteractor.handleDownload(interactor, item, this)
                }
                1 -> {
                    ResultUtils.throwOnFailure(result)
                    result
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Emits the holder's pending value and then clears the holder; if emit throws, the
            // value stays in place.
            9 -> {
                val holder = argument as PendingValueHolder
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val emitter = target as ValueEmitter
                        val nullSymbol = SentinelValues.NULL_VALUE
                        val pending = holder.value
                        // The NULL_VALUE sentinel stands for a real null, so it is turned into
                        // null before emitting; any other value passes through unchanged.
                        val value = if (pending === nullSymbol) null else pending
                        state = 1
                        if (emitter.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                holder.value = null
                Unit
            }
            10 -> when (state) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val repository = (target as SubmitViewModel).repository
                    // Wraps the action's query in a QueryRequest and returns the repository's
                    // result through the single-call pattern.
                    val query = (argument as QueryAction).query
                    val request = QueryRequest(query)
                    state = 1
                    repository.execute(request, this)
                }
                1 -> {
                    ResultUtils.throwOnFailure(result)
                    result
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            else -> {
                // Opens a confirmation: it installs a fresh pending result, resets the host,
                // dispatches the request, and waits for a Boolean answer.
                val host = target as ConfirmationHost
                val outcome: Any?
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        host.pendingResult = CompletionFactory.newPending()
                        host.resetState()
                        host.dispatch(ConfirmationRequest(argument as ConfirmationPayload, null))
                        // Read back from the host after dispatch, so the pending result the host
                        // holds at that moment is the one awaited.
                        val pending = host.pendingResult
                        state = 1
                        val value = pending.await(this)
                        if (value === suspended) {
                            return suspended
                        }
                        outcome = value
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // An answer that is not a Boolean throws here. A true answer calls onConfirmed,
                // and the Boolean is returned either way.
                val confirmed = outcome as Boolean
                if (confirmed) {
                    host.onConfirmed()
                }
                // Reached only when the answer was handled without an exception; an exception on
                // the way leaves pendingResult set.
                host.pendingResult = null
                confirmed
            }
        }
    }
}

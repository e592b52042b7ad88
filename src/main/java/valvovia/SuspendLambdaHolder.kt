/*
 * Runs one of many two-argument suspend bodies from a single class, and caseIndex picks which body
 * runs. A caller builds a holder with the captured value in secondArg (and firstArg for some
 * cases) plus a case number. invoke passes its first argument to create, which makes a fresh copy,
 * and then runs invokeSuspend once on that copy. Each body casts firstArg and secondArg to the
 * types its case needs, so a holder built with mismatched arguments fails with ClassCastException.
 * Each body returns Unit, a Boolean, or the value of a call it makes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import com.belroro.repositories.models.ProgressState
import com.belroro.dialogs.DialogHostViewModel
import nsk.ads.sdk.library.networking.CoroutineTask
import kotlin.coroutines.jvm.internal.SuspendLambda
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.work.impl.model.WorkSpec
import com.belroro.amedia_analytics.impl.AnalyticsWorker
import com.belroro.compose.general.GeneralViewModel
import com.belroro.compose.main.MainViewModel
import com.belroro.database.analytics.api.AnalyticsEntity
import io.getunleash.android.cache.ObservableCache
import io.getunleash.android.data.UnleashState
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import sun.misc.Unsafe
import kotlinx.coroutines.CoroutineScope
import com.belroro.base.BaseViewModel

/** Shared body of several two-argument suspend lambdas; [caseIndex] selects which one runs. */
class SuspendLambdaHolder(
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>?, Any?> {

    /**
     * Leaves firstArg null; create fills it in afterwards for the cases that take their first
     * argument from the call.
     */
    constructor(secondArg: Any?, completion: Continuation<*>?, caseIndex: Int) : this(null, secondArg, completion, caseIndex)

    /**
     * Cases in the first group keep the holder's own firstArg and ignore value. Cases in the
     * second group and any unlisted index store value as firstArg. An unlisted index, such as 25,
     * becomes 20 in the copy, which still reaches the else branch.
     */
    public override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (caseIndex) {
            0, 2, 6, 11, 12, 16, 17, 18, 19 -> SuspendLambdaHolder(firstArg, secondArg, completion, caseIndex)
            1, 3, 4, 5, 7, 8, 9, 10, 13, 14, 15 -> SuspendLambdaHolder(secondArg, completion, caseIndex).also<SuspendLambdaHolder>({ it.firstArg = value })
            else -> SuspendLambdaHolder(secondArg, completion, 20).also<SuspendLambdaHolder>({ it.firstArg = value })
        }
    }

    /**
     * Runs on a new copy, so the receiver's firstArg is never overwritten by the call's argument,
     * and the same holder can be invoked repeatedly.
     */
    public override fun invoke(p1: Any?, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2) as SuspendLambdaHolder).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        when (caseIndex) {
            0 -> {
                // Case 0 stores the entity through a blocking call on the DAO's database and drops
                // the returned row count. It then schedules the analytics worker with the worker's
                // constraints and a tag.
                val tracker = firstArg as AnalyticsTracker
                val entity = secondArg as AnalyticsEntity
                val dao = tracker.dao as AnalyticsDaoImpl
                (BlockingCalls.performBlocking(dao.database, false, true, com.appsflyer.g(1, dao, entity)) as Number).toLong()
                val workManager = tracker.workManager
                val builder = WorkerRequestBuilder(AnalyticsWorker::class.java)
                val constraints = AnalyticsWorker.constraints
                (builder.workSpec as WorkSpec).constraints = constraints
                (builder.tags as MutableSet<String>).add("AnalyticsWorker")
                val request = builder.build()
                // Enqueues under a fixed unique name with KEEP, so repeated events reuse one
                // pending request instead of adding more.
                workManager.enqueueUniqueWork("AnalyticsWorker", UniqueWorkPolicy.KEEP, request)
                return Unit
            }
            1 -> {
                val vm = secondArg as BaseViewModel
                val list = firstArg as List<*>
                // Runs only when this view model's screenKey is the last entry, that is, the top
                // of the list. An empty list does nothing.
                if (list.isNotEmpty() && list.last() == vm.screenKey) {
                    if (vm.isRefreshPending()) {
                        // The refresh is launched before onShownOnTop is called, and only when one
                        // is pending.
                        CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(vm), null, null, CoroutineTask(vm, null, 3), 3)
                    }
                    vm.onShownOnTop()
                }
                return Unit
            }
            2 -> {
                val continuation = secondArg as ResumableContinuation
                try {
                    // Any Throwable from the callable is delivered to the continuation as a
                    // ResultFailure rather than thrown here.
                    val callResult = (firstArg as Callable<*>).call()
                    continuation.resumeWith(callResult)
                } catch (e: Throwable) {
                    continuation.resumeWith(ResultFailure(e))
                }
                return Unit
            }
            3 -> {
                val state = firstArg as LoadState
                // True only for a loaded state no newer than the reference. For example, version 4
                // against 5 gives true, 6 against 5 gives false, and a state that is not
                // LoadedState gives false.
                return state is LoadedState && state.version <= (secondArg as LoadedState).version
            }
            4 -> {
                (secondArg as TextHolder).text = firstArg as String
                return Unit
            }
            5 -> {
                val event = firstArg as DialogEntry
                val stack = (secondArg as DialogHostViewModel).dialogStack
                // Retries until compareAndSet succeeds, recomputing the list from the latest stack
                // so a concurrent update is not lost.
                while (true) {
                    val current = stack.value
                    var dialogs = current as List<DialogEntry>
                    when (event) {
                        is ClearDialogs -> {
                            DebugLog.log("DialogHost clear dialog stack ")
                            dialogs = emptyList()
                        }
                        is ShowDialog -> {
                            // Dialogs are deduplicated by id. With [A(id=1)] on the stack,
                            // ShowDialog for id 1 leaves it unchanged, and id 2 gives [A, B].
                            if (dialogs.any { it.id == event.dialogId }) {
                                // Already on the stack: keep it unchanged.
                                DebugLog.log("DialogHost skip dialog event $event ")
                            } else {
                                DebugLog.log("DialogHost send dialog event to screen state. $event ")
                                dialogs = dialogs + event
                            }
                        }
                        is DismissDialog -> {
                            DebugLog.log("DialogHost dismiss dialog $event ")
                            // Removes every entry with that id. An absent id leaves the list equal
                            // but still goes through compareAndSet.
                            dialogs = dialogs.filter { it.id != event.id }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (stack.compareAndSet(current, dialogs)) break
                }
                return Unit
            }
            6 -> {
                val vm: BaseViewModel = firstArg as GeneralViewModel
                // The CLEAR event is sent before navigating, so the destination is applied after
                // the clear.
                vm.onScreenEvent(NavigationRequest.CLEAR)
                vm.navigateTo((secondArg as NavigationRequest).destination)
                return Unit
            }
            7 -> {
                val coroutineScope = firstArg as CoroutineScope
                val coroutineContext = coroutineScope.coroutineContext
                val onNext = secondArg as () -> Any?
                try {
                    // Runs the blocking block while cancellation of the job interrupts this thread.
                    val waiter = InterruptibleWaiter()
                    // Registers the waiter as the job's cancelling handler before the block
                    // starts, so a cancellation during the block can reach it.
                    waiter.onCancel = Jobs.invokeOnCancelling(Jobs.jobOf(coroutineContext), waiter)
                    while (true) {
                        val unsafe: Unsafe = ThrowHelper.unsafe
                        val stateOffset = InterruptibleWaiter.stateOffset
                        val state = unsafe.getIntVolatile(waiter, stateOffset)
                        // States 2 and 3 fall through and run the block. Any other nonzero state
                        // is reported through failIllegalState.
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleWaiter.failIllegalState(state)
                                throw NullPointerException()
                            }
                        } else if (!unsafe.compareAndSwapInt(waiter, stateOffset, state, 0)) {
                            continue
                        }
                        // complete runs in finally, so the waiter finishes even when onNext
                        // throws.
                        try {
                            return onNext()
                        } finally {
                            waiter.complete()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Interruption is rethrown as CancellationException with the original as its
                    // cause, so callers see a cancellation.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            8 -> {
                val scope = firstArg as CoroutineScope
                val owner = secondArg as LifecycleCoroutineScopeImpl
                val lifecycle = owner.lifecycle
                // The owner is registered as an observer only from INITIALIZED upwards. Otherwise
                // the scope's job is cancelled with no cause.
                if (lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(owner)
                } else {
                    Jobs.cancel(scope.coroutineContext, null)
                }
                return Unit
            }
            9 -> {
                val model = secondArg as MainViewModel
                val snapshot = firstArg as PlayerSnapshot
                // An EMPTY snapshot is ignored. Any other snapshot launches work on the main
                // dispatcher in the view model's scope.
                if (snapshot != PlayerSnapshot.EMPTY) {
                    CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(model), CoroutineScopes.main, null, CoroutineJob(model, null, 16), 2)
                }
                return Unit
            }
            10 -> {
                val info = firstArg as ServerName
                val uiState = (secondArg as NavigationViewModel).uiState
                while (true) {
                    val current = uiState.value
                    // Copies the current state with only selectedServer replaced, retrying until
                    // compareAndSet wins against concurrent writers.
                    val updated = (current as MultiTabScreenState).copy(selectedServer = info)
                    if (uiState.compareAndSet(current, updated)) break
                }
                return Unit
            }
            11 -> {
                val newState = firstArg as UnleashState
                // Logs the toggle count, then writes the whole new state into the cache.
                Log.d("ObservableCache", "Storing new state with ${newState.toggles.size} toggles for ${newState}.context")
                (secondArg as ObservableCache).write(newState)
                return Unit
            }
            12 -> {
                val vm = firstArg as ParentalPinViewModel
                val screen = secondArg as PinCodeScreen
                vm.onScreenEvent(ActionTarget2(screen.title, 2))
                val action = screen.action
                val twoStage = screen.isTwoStage
                // pendingSetup is recorded on every run, but setupStep and the launch below happen
                // only while the UI is in PIN input.
                vm.pendingSetup = twoStage
                if (vm.uiState.value is PinInputState) {
                    vm.setupStep = action
                    CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(vm), null, null, CoroutineTask(vm, null, 16), 3)
                }
                return Unit
            }
            13 -> {
                val interceptor = (firstArg as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = Deferreds.create()
                // The relay is started UNDISPATCHED with the scope's interceptor, so it begins on
                // the calling thread before the waiting loop.
                val relay = CoroutineRelay(deferred, secondArg as Function2<*, *, *>, null, 17)
                CoroutineBuilders.launchDirect(GlobalCoroutineScope.INSTANCE, interceptor, CoroutineStartMode.UNDISPATCHED, relay)
                // Blocks the current thread until the result is ready, retrying when interrupted.
                while (!deferred.isCompleted) {
                    try {
                        return BlockingCalls.runBlocking(interceptor, CoroutineTask(deferred, null, 18))
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached when the deferred is already complete, either before the loop or after
                // an interrupted wait.
                return deferred.getCompleted()
            }
            14 -> {
                val keys = (firstArg as PreferenceSnapshot).asMap().keys
                // For example, stored names {"a"} and requested {"a", "b"} give true because "b"
                // is missing. Requested {"a"} gives false unless it is the allKeys set itself.
                val names = keys.map { (it as PreferenceKey).name }
                val keysToCheck = secondArg as Set<*>
                // True when all keys are requested or some requested key is not stored yet.
                return keysToCheck === MigrationDefaults.allKeys || keysToCheck.any { !names.contains(it as String) }
            }
            15 -> {
                val vm = secondArg as ChannelPlaybackViewModel
                val progress = vm.progressState
                val event = firstArg as ProgressEvent
                // Duration, position and reset each update one field of the progress with a
                // compareAndSet retry loop. PlaybackEnded instead posts a finished effect, and an
                // unknown event throws NoWhenBranchMatchedException.
                when (event) {
                    is DurationChanged -> {
                        do {
                            val current = progress.value
                        } while (!progress.compareAndSet(current, (current as PlaybackProgress).copy(duration = event.durationMs)))
                    }
                    is PositionChanged -> {
                        do {
                            val current = progress.value
                        } while (!progress.compareAndSet(current, (current as PlaybackProgress).copy(position = event.positionMs)))
                    }
                    is PlaybackReset -> {
                        do {
                            val current = progress.value
                        } while (!progress.compareAndSet(current, (current as PlaybackProgress).copy(position = 0L)))
                    }
                    is PlaybackEnded -> vm.effects.post(PlaybackFinishedEffect.INSTANCE)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Cases 16, 17 and 18 differ only in the handler type that receives the query.
            16 -> {
                (firstArg as ItemClickHandler).handleClick((secondArg as SearchQuery))
                return Unit
            }
            17 -> {
                (firstArg as ItemClickHandler2).handleClick((secondArg as SearchQuery))
                return Unit
            }
            18 -> {
                (firstArg as ItemClickHandler3).handleClick((secondArg as SearchQuery))
                return Unit
            }
            19 -> {
                val thresholdState = secondArg as FlagState
                val progress = firstArg as ProgressState
                // Values between the thresholds leave the flag unchanged. For example, 0.1 sets
                // false, 0.9 sets true, and 0.5 keeps whatever was set last.
                if ((progress.value as Number).toFloat() <= 0.2f) {
                    thresholdState.setValue(false)
                } else if ((progress.value as Number).toFloat() >= 0.8f) {
                    thresholdState.setValue(true)
                }
                return Unit
            }
            else -> {
                val activity: ActivityResultHost = firstArg as AuthCallbackHost
                val repository = secondArg as YandexAuthRepository
                // The previous callback is unregistered first, so the earlier registration is
                // released before authCallback is replaced with a new one under the same fixed
                // key.
                repository.authCallback?.unregister()
                val contract = YandexAuthContract(activity, repository.config.loginOptions)
                repository.authCallback = activity.activityResultRegistry.register("yandex_auth", ContractAdapter(contract), AuthCallback(repository))
                return Unit
            }
        }
    }
}

/*
 * Packs many unrelated small suspend actions into one coroutine lambda class, and the int `kind`
 * given at construction picks the branch that runs in both `create` and `invokeSuspend`. A caller
 * invokes it with `invoke`, which uses `create` to build a fresh instance with the same kind and
 * captured receiver, then starts it by calling `invokeSuspend(Unit)`. Each branch is a resumable
 * state machine. Before each suspending call it stores a resume point in `label` and returns
 * COROUTINE_SUSPENDED, and it continues from that point when the continuation resumes it with the
 * call's outcome. `receiver` holds the captured object that each branch casts to its own type.
 * Kinds 12 and 26 never suspend and reuse `label` as a captured int.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import ru.welsavia.channelone.tv1player.util.StringUtils
import com.belroro.widget.compose.widget.utils.SnackbarAction
import kotlin.coroutines.jvm.internal.SuspendLambda
import android.content.Context
import android.net.Uri
import android.widget.Magnifier

import androidx.compose.ui.node.LayoutNode
import androidx.work.CoroutineWorker

import cloud.galvenor.mobile_sdk.inapp.presentation.actions.PushActivationActivity

import com.belroro.compose.main.MainViewModel
import com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.media3.datasource.DataSource
import androidx.compose.runtime.IntState
import kotlinx.coroutines.JobSupport

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 * For kinds 12 and 26 [label] carries a captured int instead of a resume state.
 */
class SuspendActionLambda2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed for the life of an instance. `create` passes it on, so the new coroutine runs the same
     * branch. Any value with no matching case reaches the last branch of each `when`, which casts
     * the receiver to LimitSettings.
     */
    val kind: Int
    /**
     * Captured object for the branch, cast to a different type per kind. For kind 24 it starts
     * null and is set from the first `invoke` argument. While the frame loop suspends, it holds
     * the CoroutineScope so that a resume can read it back.
     */
    var receiver: Any? = null
    /**
     * Resume point of the state machine: 0 on the first run, set to 1 or 2 just before a
     * suspending call. On resume it selects the step to continue from. Kinds 12 and 26 read it
     * instead as an index or a digit count copied in by `create`.
     */
    var label: Int = 0

    /**
     * Used where a captured int must survive `create`. The int goes straight into `label`, and
     * that is only sound for kinds whose body never treats `label` as a resume state.
     */
    constructor(receiver: Any?, label: Int, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.label = label
    }

    /**
     * Only path that sets kind 24. The receiver is left null here and filled in by `create` from
     * the invocation argument.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 24
    }

    /**
     * General constructor. `label` keeps its default 0, so the body starts at its first step.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Builds the instance that actually runs, with `completion` as its parent continuation. The
     * receiver is cast to the type its branch expects, so a wrong receiver fails here with
     * ClassCastException. For example, kind 5 with a SyncController receiver yields a new kind-5
     * instance at label 0. `value` is read only for kind 24.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> SuspendActionLambda2(receiver as ForceUpdateManager, completion as Continuation<Any?>, 0)
            1 -> SuspendActionLambda2(receiver as PlaybackHook, completion as Continuation<Any?>, 1)
            2 -> SuspendActionLambda2(receiver as VideoPlaybackViewModel, completion as Continuation<Any?>, 2)
            3 -> SuspendActionLambda2(receiver as CoroutineWorker, completion as Continuation<Any?>, 3)
            4 -> SuspendActionLambda2(receiver as FlowOwner, completion as Continuation<Any?>, 4)
            5 -> SuspendActionLambda2(receiver as SyncController, completion as Continuation<Any?>, 5)
            6 -> SuspendActionLambda2(receiver as CounterOwner, completion as Continuation<Any?>, 6)
            7 -> SuspendActionLambda2(receiver as JobHolder, completion as Continuation<Any?>, 7)
            8 -> SuspendActionLambda2(receiver as ListCollector2, completion as Continuation<Any?>, 8)
            9 -> SuspendActionLambda2(receiver as PaymentAvailabilityChecker, completion as Continuation<Any?>, 9)
            10 -> SuspendActionLambda2(receiver as GeoErrorViewModel, completion as Continuation<Any?>, 10)
            11 -> SuspendActionLambda2(receiver as DataStoreHolder, completion as Continuation<Any?>, 11)
            // The current `label` is copied as the target scroll index, not as a resume state.
            12 -> SuspendActionLambda2(receiver as ActionOwner, label, completion as Continuation<Any?>, 12)
            13 -> SuspendActionLambda2(receiver as MultiRoleHolder, completion as Continuation<Any?>, 13)
            14 -> SuspendActionLambda2(receiver as CombinedStateViewModel, completion as Continuation<Any?>, 14)
            15 -> SuspendActionLambda2(receiver as MagnifierController, completion as Continuation<Any?>, 15)
            16 -> SuspendActionLambda2(receiver as MainViewModel, completion as Continuation<Any?>, 16)
            17 -> SuspendActionLambda2(receiver as MessagesFacade, completion as Continuation<Any?>, 17)
            18 -> SuspendActionLambda2(receiver as AppContext, completion as Continuation<Any?>, 18)
            19 -> SuspendActionLambda2(receiver as Context, completion as Continuation<Any?>, 19)
            20 -> SuspendActionLambda2(receiver as PushActivationActivity, completion as Continuation<Any?>, 20)
            21 -> SuspendActionLambda2(receiver as SuspendAction, completion as Continuation<Any?>, 21)
            22 -> SuspendActionLambda2(receiver as SignalSource, completion as Continuation<Any?>, 22)
            23 -> SuspendActionLambda2(receiver as ResultSource, completion as Continuation<Any?>, 23)
            // The first argument of `invoke` becomes the receiver. The kind-24 body expects it to
            // be a CoroutineScope.
            24 -> {
                val lambda = SuspendActionLambda2(2, completion as Continuation<Any?>)
                lambda.receiver = value
                lambda
            }
            25 -> SuspendActionLambda2(receiver as OnBoardingOnlineViewModel, completion as Continuation<Any?>, 25)
            // The current `label` is copied as the allowed OTP digit count.
            26 -> SuspendActionLambda2(receiver as String, label, completion as Continuation<Any?>, 26)
            27 -> SuspendActionLambda2(receiver as EventTracker, completion as Continuation<Any?>, 27)
            28 -> SuspendActionLambda2(receiver as PlayerTimeline, completion as Continuation<Any?>, 28)
            else -> SuspendActionLambda2(receiver as LimitSettings, completion as Continuation<Any?>, 29)
        }
    }

    /**
     * `p2` is the caller's continuation and `p1` matters only for kind 24. A new instance is
     * created on each call, so the instance holding the captured receiver is never itself advanced
     * and can be invoked again. For kind 3 the body's result is dropped and Unit is returned;
     * every other kind returns whatever `invokeSuspend` returns, including COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            3 -> {
                val lambda = create(p1, p2 as Continuation<*>) as SuspendActionLambda2
                lambda.invokeSuspend(Unit)
                Unit
            }
            else -> (create(p1, p2 as Continuation<*>) as SuspendActionLambda2).invokeSuspend(Unit)
        }
    }

    /**
     * Called once by `invoke` with Unit, then once per resume with the outcome of the suspended
     * call. Each branch passes `result` through `throwOnFailure`, so a failed call rethrows here
     * before any further step runs. A label that a branch never sets is reported through
     * `CoroutineErrors.fail`, and the branch returns `returnValue`, which is still null at that
     * point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var uri: Uri? = null
        var returnValue: Any? = null
        when (kind) {
            // Shows an indefinite snackbar built from the update-complete title and action
            // strings, with a kind-1 SuspendCallbackLambda on the manager as the action callback.
            // The branch finishes once `show` returns.
            0 -> {
                val manager = receiver as ForceUpdateManager
                val resources = manager.resources
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    // On resume the value from `show` is not used; only a failure matters, and
                    // `throwOnFailure` rethrows it.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val snackbarHost = manager.snackbarHost
                    val strings = resources.strings
                    val title = (strings as AndroidStringSource).getString(
                        com.belroro.R.string.snackbar_update_complete_title,
                        *arrayOfNulls<Any>(0)
                    )
                    val actionStrings = resources.strings
                    val actionLabel = (actionStrings as AndroidStringSource).getString(
                        com.belroro.R.string.snackbar_update_complete_action,
                        *arrayOfNulls<Any>(0)
                    )
                    // The callback captures the same manager, so the snackbar action acts on the
                    // manager that showed it.
                    val actionCallback = SuspendCallbackLambda(manager, null, 1)
                    val snackbarAction = SnackbarAction(actionLabel, actionCallback)
                    val duration = SnackbarLength.Indefinite
                    val message = SnackbarMessage(title, snackbarAction, duration, null, 8)
                    // Set before the call so that, if `show` suspends, the resume lands in the
                    // label-1 path instead of showing the snackbar again.
                    label = 1
                    // COROUTINE_SUSPENDED means `show` will resume this continuation later, and
                    // returning it passes the suspension up to the caller.
                    if (snackbarHost.hostState.show(message, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Starts playback support with the captured hook and completes with Unit once that
            // call finishes.
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val hook = receiver as PlaybackHook
                    label = 1
                    if (PlaybackSupport.start(0, this, hook) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Runs in three stages: await the availability check (label 1), write its boolean into
            // the UI state, then await the repository load (label 2). The load result is turned
            // into grouped sections or into an error state.
            2 -> {
                val viewModel = receiver as VideoPlaybackViewModel
                val uiState = viewModel.uiState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var loaded: Any? = null
                // The labeled block lets both the label-2 resume and a load that does not suspend
                // jump past it to the shared handling of the load result.
                run block@{
                    val checked: Any?
                    if (state != 0) {
                        if (state != 1) {
                            // Resumed after the load, so `result` is already the LoadResult and
                            // the check and state update are skipped.
                            if (state == 2) {
                                ResultUtils.throwOnFailure(result)
                                loaded = result
                                return@block
                            }
                            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return returnValue
                        }
                        ResultUtils.throwOnFailure(result)
                        // Resumed after the availability check, so `result` is the CheckResult and
                        // execution continues with the state update.
                        checked = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val availabilityCheck = viewModel.availabilityCheck
                        label = 1
                        checked = availabilityCheck.check(this)
                        if (checked == suspended) {
                            return suspended
                        }
                    }
                    // The availability value must be a Boolean inside the CheckResult, or the cast
                    // throws.
                    val booleanValue = (checked as CheckResult).value as Boolean
                    // Read-copy-compareAndSet retries whenever another writer changes `uiState`
                    // between the read and the write, so their update is not overwritten.
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            value,
                            VideoPlaybackState.copy(value as VideoPlaybackState, null, null, false, booleanValue, 7)
                        )
                    )
                    val repository = viewModel.repository
                    // Set before the load so that a suspended load resumes at the state-2 path.
                    label = 2
                    loaded = repository.load(this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val loadResult = loaded as LoadResult
                // On success the videos whose category is UNKNOWN are dropped and the rest are
                // grouped by category. The LinkedHashMap keeps categories in first-seen order. For
                // example, categories [A, B, A, UNKNOWN] become two sections: A with two items and
                // B with one.
                if (loadResult is LoadSuccess) {
                    val videos = loadResult.data as List<*>
                    val known = ArrayList<Any?>()
                    for (item in videos) {
                        if ((item as VideoDto).typeInfo.category != ContentType.UNKNOWN) {
                            known.add(item)
                        }
                    }
                    val grouped = LinkedHashMap<Any?, Any?>()
                    for (item in known) {
                        val category = (item as VideoDto).typeInfo.category
                        // The first item of a category creates its list; later items with the same
                        // category are appended to it.
                        var group = grouped[category]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            grouped[category] = group
                        }
                        (group as MutableList<Any?>).add(item)
                    }
                    val entries = grouped.entries
                    // `entries` is a collection, so its size is used as the capacity; the default
                    // applies only to other iterables.
                    val sectionCount = CollectionUtils.collectionSizeOrDefault(entries, 10)
                    val sections = ArrayList<Any?>(sectionCount)
                    for (entry in entries) {
                        val groupItems = entry.value as Iterable<*>
                        val itemCount = CollectionUtils.collectionSizeOrDefault(groupItems, 10)
                        val items = ArrayList<Any?>(itemCount)
                        // Each DTO is copied field by field into a VideoItem whose child-list slot
                        // is null.
                        for (video in groupItems as Iterable<VideoDto>) {
                            items.add(
                                VideoItem(
                                    video.id,
                                    video.title,
                                    video.description,
                                    video.typeInfo,
                                    video.posterUrl,
                                    video.thumbnailUrl,
                                    video.videoUrl,
                                    video.shareUrl,
                                    video.meta,
                                    video.tags,
                                    null,
                                    1024
                                )
                            )
                        }
                        // A section is itself a VideoItem with id 0 whose only set field is the
                        // list of its child items.
                        sections.add(VideoItem(0L, null, null, null, null, null, null, null, null, null, items, 1023))
                    }
                    // Publishes the sections with the same retrying compare-and-set as the earlier
                    // update.
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            value,
                            VideoPlaybackState.copy(value as VideoPlaybackState, sections, null, false, false, 10)
                        )
                    )
                }
                // Checked independently of the success case. A result that is neither LoadSuccess
                // nor LoadFailure leaves the UI state as it was after the availability update.
                if (loadResult is LoadFailure) {
                    // The error is expected to be an AppError; `toErrorState` turns it into the UI
                    // error value stored next to an empty list.
                    val error = loadResult.error as AppError
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            value,
                            VideoPlaybackState.copy(
                                value as VideoPlaybackState,
                                EmptyListValue.instance,
                                UiHelpers.toErrorState(error),
                                false,
                                false,
                                8
                            )
                        )
                    )
                }
                returnValue = Unit
                return returnValue
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        returnValue = result
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    CoroutineErrors.fail("Not implemented")
                }
                return returnValue
            }
            // Flips the owner between two search categories. If the current state is End it moves
            // to Start (label 1); otherwise it moves to End (label 2).
            4 -> {
                val owner = receiver as FlowOwner
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val current = owner.currentState.getValue()
                    val end = SearchCategories.End
                    if (current == end) {
                        val start = SearchCategories.Start
                        label = 1
                        if (DataSource.moveTo(owner, start, this) == suspended) {
                            return suspended
                        }
                    } else {
                        label = 2
                        if (DataSource.moveTo(owner, end, this) == suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Both move calls resume the same way, so labels 1 and 2 share this path and
                    // only rethrow a failure.
                    if (state != 1 && state != 2) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                }
                returnValue = Unit
                return returnValue
            }
            // Writes the inverse of the debug screen's `isEnabled` under `toggleKey`; for example,
            // `isEnabled` true stores false. The screen state is not changed directly here; only
            // the store write is awaited.
            5 -> {
                val controller = receiver as SyncController
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val enabled = !(controller.screenState.getValue() as DebugScreenState).isEnabled
                    val settings = controller.settings
                    label = 1
                    val key = SuspendDataSource.toggleKey
                    val boxed: Boolean = enabled
                    if (settings.store.put(key, boxed, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Collects the owner's observed events with a CounterCollector, which receives three
            // counters starting at zero together with the owner. The branch completes only when
            // `collect` returns.
            6 -> {
                val owner = receiver as CounterOwner
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The holders are created fresh on each run, so counts never carry over from
                    // an earlier invocation.
                    val first = IntHolder(0)
                    val second = IntHolder(0)
                    val third = IntHolder(0)
                    val events = owner.source.observe()
                    val collector = CounterCollector(first, second, third, owner, 2)
                    label = 1
                    if (events.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Suspends until the captured holder's job completes, then returns Unit.
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holder = receiver as JobHolder
                    label = 1
                    if (JobSupport.awaitCompletion(holder, null, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Runs the captured collector's `collect` to completion.
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = receiver as ListCollector2
                    label = 1
                    if (collector.collect(this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Awaits the payment availability check. The value it produces is never read in this
            // branch.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val checker = receiver as PaymentAvailabilityChecker
                    label = 1
                    if (checker.check(this) == suspended) {
                        return suspended
                    }
                }
                ErrorHelpers.nothingValue()
                return returnValue
            }
            // Sets the fourth flag of the ordered UI state to true before the geo check. When the
            // check returns, it writes the check's boolean into the third flag and sets the fourth
            // back to false.
            10 -> {
                val viewModel = receiver as GeoErrorViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val checked: Any?
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                    // Resumed after `geoCheck.check`, so `result` is the CheckResult used below.
                    checked = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val uiState = viewModel.uiState
                    // Compare-and-set retry loop, so that a concurrent UI-state write is not lost.
                    do {
                        val value = uiState.getValue()
                    } while (!uiState.compareAndSet(
                            value,
                            OrderedState.copy(value as OrderedState, false, false, false, true, null, null, null, 119)
                        )
                    )
                    val geoCheck = viewModel.geoCheck
                    label = 1
                    checked = geoCheck.check(this)
                    if (checked == suspended) {
                        return suspended
                    }
                }
                // Throws if the check value is not a Boolean.
                val booleanValue = (checked as CheckResult).value as Boolean
                val uiState = viewModel.uiState
                // Same retrying update, now applying the check's outcome.
                do {
                    val value = uiState.getValue()
                } while (!uiState.compareAndSet(
                        value,
                        OrderedState.copy(value as OrderedState, false, false, booleanValue, false, null, null, null, 115)
                    )
                )
                returnValue = Unit
                return returnValue
            }
            // Reads the first emission of the DataStore's data flow and returns it as a map
            // instead of Unit. If `firstOrNull` yields null, the shared EmptyDefault instance is
            // returned.
            11 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Only the first value is awaited, so the flow is not observed any further.
                    val data = (receiver as DataStoreHolder).dataStore.getData()
                    label = 1
                    loaded = FlowUtils.firstOrNull(data, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                // A null here means the data flow produced no value.
                val preferences = loaded as StoredPreferences?
                if (preferences != null) {
                    returnValue = preferences.asMap()
                } else {
                    returnValue = EmptyDefault.instance
                }
                return returnValue
            }
            // Runs in one step with no suspension. `label` is the index to scroll to. If the
            // current position differs from (index, 0), the pending prefetch is cancelled and
            // cleared. The position is then always set to (index, 0) and `lastKey` is reset. For
            // example, with target 5 and a current position of (5, 0), the prefetch is kept but
            // the position is still rewritten.
            12 -> {
                ResultUtils.throwOnFailure(result)
                val owner = receiver as ActionOwner
                val index = label
                val position = owner.scrollPosition
                // The index and offset are read as IntState values; a non-zero offset counts as a
                // difference even when the index already matches.
                if ((position.index as IntState).getIntValue() != index || (position.offset as IntState).getIntValue() != 0) {
                    val prefetch = owner.prefetchState
                    prefetch.cancel()
                    // Clearing `current` after `cancel` means a later scroll does not act on the
                    // cancelled prefetch.
                    prefetch.current = null
                    val config = owner.config
                }
                position.update(index, 0)
                position.lastKey = null
                // `k` is called only when a layout node is attached; a null node skips the call.
                val layoutNode: LayoutNode? = owner.layoutNode
                if (layoutNode != null) {
                    layoutNode.k()
                }
                return Unit
            }
            // Animates the holder's animatable to 0 with a spec built by `AnimSpecs.build(1,
            // 0.5f)`. The branch ends when the animation call returns.
            13 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = (receiver as MultiRoleHolder).animatable as AnimatableValue
                    val target: Float = 0.0f
                    val spec = AnimSpecs.build(1, 0.5f)
                    label = 1
                    if (UiHelpers.animateTo(animatable, target, spec, true, null, this, 8) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Combines two flows, created from FlowSourceLambda cases 0 and 1, through the
            // transform lambda, and passes each combined value to CollectorLambda kind 7 with the
            // same view model. The branch stays suspended while the combine runs.
            14 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val owner = receiver as CombinedStateViewModel
                    label = 1
                    val firstFlow = FlowFactory.create(FlowSourceLambda(owner, 0))
                    val secondFlow = FlowFactory.create(FlowSourceLambda(owner, 1))
                    val transform = CombineLambda(3, null)
                    val collector = CollectorLambda(7, owner)
                    val flows = arrayOf<FlowSource>(firstFlow, secondFlow)
                    val combined = CombineSupport.combine(
                        this,
                        ArrayFactories.nullArrayFactory,
                        collector,
                        TransformLambda(transform, null, 1),
                        flows
                    )
                    // Any completed combine result is turned into Unit; only COROUTINE_SUSPENDED
                    // is passed up.
                    if ((if (combined != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else combined) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Loops forever, waiting for a signal on `updates` (label 1). While a magnifier holder
            // exists it also waits for the next frame (label 2) and then calls `update` on the
            // platform Magnifier. Every exit from the loop is a suspension, so this branch never
            // completes normally.
            15 -> {
                val controller = receiver as MagnifierController
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                run block@{
                    if (state != 0) {
                        // Resumed after `receive`; the received value is not used, and control
                        // moves to the frame loop.
                        if (state == 1) {
                            ResultUtils.throwOnFailure(result)
                            return@block
                        }
                        if (state != 2) {
                            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return returnValue
                        }
                        // Resumed after a frame. The holder is re-read because it may have been
                        // cleared while the coroutine was suspended.
                        ResultUtils.throwOnFailure(result)
                        val holder = controller.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                    // Runs on the first call and after a frame resume; a null `updates` skips
                    // waiting for a signal.
                    val updates = controller.updates
                    if (updates != null) {
                        label = 1
                        if (updates.receive(this) == suspended) {
                            return suspended
                        }
                    }
                }
                // Refreshes the magnifier once per frame and after every signal until suspended.
                while (true) {
                    if (controller.magnifierHolder != null) {
                        val frame = FrameLambda(24)
                        label = 2
                        // The frame clock is taken from this continuation's coroutine context.
                        if (FrameClocks.of(context).withFrameNanos(this, FrameCallbackLambda(frame, 5)) == suspended) {
                            break
                        }
                        // Read again after the frame, since the holder may have changed during it.
                        val holder = controller.magnifierHolder
                        if (holder != null) {
                            (holder.magnifier as Magnifier).update()
                        }
                    }
                    val updates = controller.updates
                    if (updates != null) {
                        label = 1
                        if (updates.receive(this) == suspended) {
                            break
                        }
                    }
                }
                // Reached only by breaking out on suspension, so COROUTINE_SUSPENDED is returned.
                returnValue = suspended
                return returnValue
            }
            // Resets the main repository, then awaits its refresh. `reset` runs in full before the
            // suspending call.
            16 -> {
                val repository = (receiver as MainViewModel).repository
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    repository.reset()
                    label = 1
                    if (MainRepository.refresh(repository, this, 1) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Takes the facade's pending URI and clears the field before handling it, so a later
            // run does not handle the same URI again. With no pending URI the branch returns Unit
            // at once.
            17 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pendingUri = (receiver as MessagesFacade).pendingUri
                    if (pendingUri != null) {
                        (receiver as MessagesFacade).pendingUri = null
                        uri = pendingUri
                        returnValue = uri
                    }
                    // `returnValue` is non-null only when a URI was just taken, so this tests
                    // whether there is anything to handle.
                    if (returnValue != null) {
                        val facade = receiver as MessagesFacade
                        label = 1
                        if (facade.handleUri(uri, this) == suspended) {
                            return suspended
                        }
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Initializes the SDK singleton with the captured AppContext and waits until that
            // finishes.
            18 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sdk = GalvenorSdk.instance
                    val appContext = receiver as AppContext
                    label = 1
                    if (GalvenorSdk.initialize(sdk, appContext, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Same initialization as kind 18, but with a plain Android Context as the receiver.
            19 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sdk = GalvenorSdk.instance
                    val context = receiver as Context
                    label = 1
                    if (GalvenorSdk.initialize(sdk, context, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Two steps in order: track the save-config event (label 1), then initialize the SDK
            // with the captured activity (label 2). The event is always recorded before
            // initialization starts.
            20 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Resumed after initialization, which is the last step, so the branch
                        // returns Unit at once.
                        if (state == 2) {
                            ResultUtils.throwOnFailure(result)
                            return Unit
                        }
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val tracker = StateTracker.instance
                    val event = EventType3.SAVE_GALVENOR_CONFIG
                    label = 1
                    if (tracker.track(event, this) == suspended) {
                        return suspended
                    }
                }
                // Reached both directly after a tracking call that did not suspend and on the
                // label-1 resume.
                val sdk = GalvenorSdk.instance
                val activity = receiver as PushActivationActivity
                label = 2
                if (GalvenorSdk.initialize(sdk, activity, this) == suspended) {
                    return suspended
                }
                returnValue = Unit
                return returnValue
            }
            // Runs the captured SuspendAction and returns Unit once it completes.
            21 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val action = receiver as SuspendAction
                    label = 1
                    if (action.invoke(this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Runs ChannelCollectLambda over the receiver's signals inside a child coroutineScope
            // and returns the scope's outcome as is. `outcome` starts as COROUTINE_SUSPENDED, so a
            // suspended scope passes its marker up and a completed one returns its value.
            22 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        // On resume the scope's final value becomes this coroutine's result.
                        outcome = result
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        // An unexpected label yields null after the failure is reported.
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val signals = (receiver as SignalSource).signals
                    label = 1
                    val scoped = ScopeBuilders.coroutineScope(ChannelCollectLambda(signals, null, 6), this)
                    if (scoped != outcome) {
                        outcome = scoped
                    }
                }
                return outcome
            }
            // Produces a DefaultResult. After a resume it returns the resumed value instead.
            23 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dataSource = (receiver as ResultSource).dataSource.getValue() as SuspendDataSource2
                    label = 1
                    // A new DefaultResult is always unequal to the suspend marker, so the first
                    // run returns it without suspending.
                    val defaultResult = DefaultResult()
                    if (defaultResult != outcome) {
                        outcome = defaultResult
                    }
                }
                return outcome
            }
            // Waits one frame after another on the frame clock of this coroutine's context while
            // the scope from `invoke` stays active. It returns Unit once the scope is no longer
            // active.
            24 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    // On resume the scope is recovered from `receiver`, where it was stored before
                    // suspending.
                    scope = receiver as CoroutineScope
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                }
                // Waits frame after frame while the scope stays active.
                while (true) {
                    // Checked before every frame wait, so cancelling the scope ends the loop at
                    // the next iteration instead of mid-frame.
                    if (!ContextUtils.isActive(scope.coroutineContext)) {
                        returnValue = Unit
                        break
                    }
                    val frame = FrameDelayLambda(4)
                    // Stored so that the label-1 resume can read the scope back.
                    receiver = scope
                    label = 1
                    if (FrameClocks.of(context).withFrameNanos(this, frame) == suspended) {
                        returnValue = suspended
                        break
                    }
                }
                return returnValue
            }
            // Stores true under the onboarding `flagKey` and completes once the write finishes.
            25 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flagStore = (receiver as OnBoardingOnlineViewModel).flagStore
                    label = 1
                    val key = FlagStoreDelegate.flagKey
                    val flag: Boolean = true
                    if (flagStore.store.put(key, flag, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Runs in one step with no suspension. `label` is the maximum digit count. The branch
            // passes when the string length is at most that count and otherwise raises
            // IllegalArgument with "OTP should be N digits". For example, with 6 digits, "1234567"
            // (length 7) throws, while "123" and "123456" return Unit.
            26 -> {
                ResultUtils.throwOnFailure(result)
                val length = (receiver as String).length
                val digits = label
                if (length <= digits) {
                    returnValue = Unit
                } else {
                    ErrorHelpers.illegalArgument(StringUtils.join(digits, "OTP should be ", " digits"))
                }
                return returnValue
            }
            // Awaits the tracker's `flush` and then returns Unit.
            27 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val tracker = receiver as EventTracker
                    label = 1
                    if (tracker.flush(this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
            // Awaits the timeline's `observe`. Only a failure of that call is acted on.
            28 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val timeline = receiver as PlayerTimeline
                    label = 1
                    if (timeline.observe(this) == suspended) {
                        return suspended
                    }
                }
                ErrorHelpers.nothingValue()
                return returnValue
            }
            else -> {
                // Default branch, used for kind 29 and any unmatched kind. It writes the limit 10
                // under LimitSettings' `limitKey` and completes after the store write.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val store = (receiver as LimitSettings).store
                    val key = LimitSettings.limitKey
                    // The stored limit is the fixed value 10; there is no input that changes it.
                    val limit: Int = 10
                    label = 1
                    if (store.put(key, limit, this) == suspended) {
                        return suspended
                    }
                }
                returnValue = Unit
                return returnValue
            }
        }
    }
}

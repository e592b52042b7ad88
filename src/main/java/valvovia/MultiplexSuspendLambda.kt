/*
 * invokeSuspend dispatches on id to one of thirty bodies, using receiver and captured as its two
 * inputs. create makes a fresh copy bound to a new completion, and invoke runs the body on that
 * copy. Many bodies forward a captured UI event to a view model's onEvent or launch a load keyed
 * by an item id. Others swap StateFlow values in compare-and-set retry loops, set player volume or
 * speed, or navigate. Ids 14, 19, 20, 27 and 29 take receiver from create's value argument rather
 * than from this instance.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

/**
 * Several suspend lambdas merged into one class; [id] selects the body that runs.
 */
class MultiplexSuspendLambda : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 28 are matched explicitly in both create and invokeSuspend, and any other id falls
     * into the else branch. For example, create on an instance with id 35 returns a copy with id
     * 29.
     */
    @JvmField
    val id: Int

    /**
     * Mutable because, for ids 14, 19, 20, 27 and 29, create fills it after construction with its
     * value argument; for all other ids it is copied from this instance.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    val captured: Any?

    constructor(receiver: Any?, captured: Any?, continuation: Continuation<*>?, id: Int) : super(2, continuation) {
        this.id = id
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Leaves receiver null; create uses this form only for ids that then set receiver from value.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, id: Int) : super(2, continuation) {
        this.id = id
        this.receiver = null
        this.captured = captured
    }

    /**
     * Returns a new instance with the same captured value and the given completion; value is
     * ignored for ids that reuse this.receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val capturedValue = this.captured
        when (id) {
            0 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 0)
            1 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 1)
            2 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 2)
            3 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 3)
            4 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 4)
            5 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 5)
            6 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 6)
            7 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 7)
            8 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 8)
            9 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 9)
            10 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 10)
            11 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 11)
            12 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 12)
            13 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 13)
            // The pending action arrives as value, which may be null, and becomes receiver.
            14 -> {
                val multiplexSuspendLambda = MultiplexSuspendLambda(capturedValue, completion, 14)
                multiplexSuspendLambda.receiver = value
                return multiplexSuspendLambda
            }
            15 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 15)
            16 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 16)
            17 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 17)
            18 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 18)
            19 -> {
                val multiplexSuspendLambda2 = MultiplexSuspendLambda(capturedValue, completion, 19)
                multiplexSuspendLambda2.receiver = value
                return multiplexSuspendLambda2
            }
            20 -> {
                val multiplexSuspendLambda3 = MultiplexSuspendLambda(capturedValue, completion, 20)
                multiplexSuspendLambda3.receiver = value
                return multiplexSuspendLambda3
            }
            21 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 21)
            22 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 22)
            23 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 23)
            24 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 24)
            25 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 25)
            26 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 26)
            27 -> {
                val multiplexSuspendLambda4 = MultiplexSuspendLambda(capturedValue, completion, 27)
                multiplexSuspendLambda4.receiver = value
                return multiplexSuspendLambda4
            }
            28 -> return MultiplexSuspendLambda(this.receiver, capturedValue, completion, 28)
            else -> {
                val multiplexSuspendLambda5 = MultiplexSuspendLambda(capturedValue, completion, 29)
                multiplexSuspendLambda5.receiver = value
                return multiplexSuspendLambda5
            }
        }
    }

    /**
     * p1 becomes create's value and p2 must be a Continuation; the body runs on the new copy, not
     * on this instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiplexSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Full volume used by bodies 13 and 24 when not muted.
        val f = 1.0f
        // Stays null unless body 15 reaches its normal end, so body 15 can return null.
        var unit: Unit? = null
        val argument = this.captured
        when (id) {
            0 -> {
                // Each body passes result to ResultUtils.throwOnFailure before acting; bodies 14,
                // 15, 19, 20 and 29 cast receiver first.
                ResultUtils.throwOnFailure(result)
                (receiver as PlayerViewModel1).onEvent(argument as UiEvent)
                return Unit
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as ScreenViewModel1).onEvent(argument as UiEvent)
                return Unit
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as ScreenViewModel2).onEvent(argument as UiEvent)
                return Unit
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as FeedHolder).onEvent(argument as UiEvent)
                return Unit
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as SettingsViewModel).onEvent(argument as UiEvent)
                return Unit
            }
            5 -> {
                ResultUtils.throwOnFailure(result)
                val settingsViewModel = receiver as SettingsViewModel
                val itemId = (argument as TvGroup).id
                // Only positive ids start the load; an id of 0 or below returns Unit with nothing
                // launched.
                if (itemId > 0L) {
                    CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(settingsViewModel), BackgroundDispatcher.instance, null, SuspendTaskLambda3(settingsViewModel, itemId, null, 13), 2)
                }
                return Unit
            }
            6 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as TvHomeState).onEvent(argument as UiEvent)
                return Unit
            }
            7 -> {
                ResultUtils.throwOnFailure(result)
                val tvHomeState = receiver as TvHomeState
                val itemId = (argument as TvSearchResult).id
                // Unlike bodies 5 and 11, there is no positive-id check here.
                CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(tvHomeState), BackgroundDispatcher.instance, null, SuspendTaskLambda3(tvHomeState, itemId, null, 14), 2)
                return Unit
            }
            8 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as StateViewModel3).onEvent(argument as UiEvent)
                return Unit
            }
            9 -> {
                ResultUtils.throwOnFailure(result)
                val stateViewModel3 = receiver as StateViewModel3
                val itemId = (argument as TvGroupEvent).id
                CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(stateViewModel3), BackgroundDispatcher.instance, null, SuspendTaskLambda3(stateViewModel3, itemId, null, 15), 2)
                return Unit
            }
            10 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as PlayerStateViewModel).onEvent(argument as UiEvent)
                return Unit
            }
            11 -> {
                ResultUtils.throwOnFailure(result)
                val playerStateViewModel = receiver as PlayerStateViewModel
                val itemId = (argument as TvSchedule).id
                if (itemId > 0L) {
                    CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(playerStateViewModel), BackgroundDispatcher.instance, null, SuspendTaskLambda3(playerStateViewModel, itemId, null, 16), 2)
                }
                return Unit
            }
            12 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as EventViewModel).onEvent(argument as UiEvent)
                return Unit
            }
            13 -> {
                ResultUtils.throwOnFailure(result)
                // A null controller skips the volume change.
                val playerController = (argument as StateFlowBoolean).value as PlayerController?
                if (playerController != null) {
                    // Muted gives 0.0, otherwise f, so the volume is either 0.0 or 1.0.
                    playerController.setVolume(if ((receiver as PlayerSession).isMuted) 0.0f else f)
                }
                return Unit
            }
            14 -> {
                val playerAction2 = receiver as PlayerAction?
                ResultUtils.throwOnFailure(result)
                val eventViewModel = argument as EventViewModel
                val stateFlow = eventViewModel.state
                // Re-reads and retries whenever another writer changes the state between read and
                // set, so neither update is lost.
                while (true) {
                    val value = stateFlow.value
                    val expected = value
                    // The new session copy carries playerAction2.
                    if (stateFlow.compareAndSet(expected, PlayerSession.copyWith(value as PlayerSession, null, null, 0, false, false, false, false, false, false, playerAction2, false, 6111))) {
                        break
                    }
                }
                // A non-null action launches body 15 with the view model as receiver and the
                // action as captured, then handles watch, pause and seek. Any other action type
                // only launches body 15.
                if (playerAction2 != null) {
                    // No dispatcher is passed here, unlike the background and Main launches
                    // elsewhere.
                    CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(eventViewModel), null, null, MultiplexSuspendLambda(eventViewModel, playerAction2, null, 15), 3)
                    if (playerAction2 is WatchContent) {
                        eventViewModel.watch(playerAction2.content)
                    } else if (playerAction2 is PlayerActionPause) {
                        eventViewModel.pause(playerAction2.position)
                    } else if (playerAction2 is PlayerActionSeek) {
                        val playerActionSeek = playerAction2
                        val viewState = eventViewModel.viewState
                        val product = playerActionSeek.product
                        // The seek delta carries start, end, source, the product and its
                        // MediaUtils description.
                        ViewStateHandler.apply(viewState, ViewStateDelta(playerActionSeek.start, playerActionSeek.end, playerActionSeek.source, product, MediaUtils.describe(product)))
                    }
                }
                return Unit
            }
            15 -> {
                val eventViewModel2 = receiver as EventViewModel
                ResultUtils.throwOnFailure(result)
                try {
                    // Looks up the action data by the action's key in the current session; any
                    // exception from the lookup or casts falls into the catch below.
                    val playerActionData = (eventViewModel2.state.value as PlayerSession).actions.get((argument as PlayerAction).key()) as PlayerActionData
                    // The interpreter receives the data's type, the data itself and two callbacks
                    // built from the view model and the data.
                    eventViewModel2.interpreter.interpret(playerActionData.info.type, playerActionData, ScreenAction(1, eventViewModel2, playerActionData), DispatchingFunction0(21, eventViewModel2, playerActionData))
                } catch (th: Throwable) {
                    val logTag = LogTag.PLAYER
                    // Without a logger the failure is reported and the body returns null instead
                    // of Unit.
                    if (LoggerHolder.logger == null) {
                        ErrorReporter.report("logger must be initialized first")
                        return unit
                    }
                    // With a logger the error is written at ERROR level under the PLAYER tag, and
                    // the body then returns Unit.
                    AppLog.write(LogLevel.ERROR, logTag, th, null)
                }
                unit = Unit
                return unit
            }
            16 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as HomeViewModel).onEvent(argument as UiEvent)
                return Unit
            }
            17 -> {
                ResultUtils.throwOnFailure(result)
                val homeViewModel = receiver as HomeViewModel
                val itemId = (argument as ShowcaseLineTopTen).id
                CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(homeViewModel), BackgroundDispatcher.instance, null, SuspendTaskLambda3(homeViewModel, itemId, null, 17), 2)
                return Unit
            }
            18 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as TvGuideViewModel).onEvent(argument as UiEvent)
                return Unit
            }
            19 -> {
                val navigationEntry = receiver as NavigationEntry
                ResultUtils.throwOnFailure(result)
                val errorViewModel = argument as ErrorViewModel
                // Runs the continuation body with id 24 on Dispatchers.Main in the error view
                // model's scope.
                CoroutineLauncher.launchDefault(ViewModelScopeExt.scopeOf(errorViewModel), Dispatchers.Main, null, SuspendContinuationLambda(navigationEntry, errorViewModel, null, 24), 2)
                return Unit
            }
            20 -> {
                val dismissResult = receiver as DismissResult
                ResultUtils.throwOnFailure(result)
                // Returns a Boolean, not Unit: true when both tariff ids are equal.
                return dismissResult.tariffId() == (argument as ProductTariff).tariffId
            }
            21 -> {
                ResultUtils.throwOnFailure(result)
                (receiver as SeriesPlayerViewModel).onAuthResult((argument as AuthResult).result)
                return Unit
            }
            22 -> {
                ResultUtils.throwOnFailure(result)
                val stateFlow2 = (receiver as SeriesPlayerViewModel).state
                val loadResult2 = argument as LoadResult2
                while (true) {
                    val value2 = stateFlow2.value
                    // Stores the data of the loaded result and returns once the swap succeeds; a
                    // result that is not LoadedData throws ClassCastException.
                    if (stateFlow2.compareAndSet(value2, SeriesPlayerState.copyWith(value2 as SeriesPlayerState, false, false, null, false, null, 0, null, false, (loadResult2.result as LoadedData).data, null, false, false, null, null, 32255))) {
                        return Unit
                    }
                }
            }
            23 -> {
                ResultUtils.throwOnFailure(result)
                val stateFlow3 = (receiver as SeriesPlayerViewModel).state
                val gap = argument as Gap
                while (true) {
                    val value3 = stateFlow3.value
                    // Stores the gap in the copied state, retrying like body 22.
                    if (stateFlow3.compareAndSet(value3, SeriesPlayerState.copyWith(value3 as SeriesPlayerState, false, false, null, false, null, 0, gap, false, null, null, false, false, null, null, 32639))) {
                        return Unit
                    }
                }
            }
            24 -> {
                ResultUtils.throwOnFailure(result)
                val playerController2 = (argument as StateFlowBoolean).value as PlayerController?
                if (playerController2 != null) {
                    playerController2.setVolume(if ((receiver as PlayerControlState).isMuted) 0.0f else f)
                }
                return Unit
            }
            25 -> {
                ResultUtils.throwOnFailure(result)
                (argument as PlaybackSpeedController).setSpeed((receiver as PlayerControlState).playbackSpeed)
                return Unit
            }
            26 -> {
                ResultUtils.throwOnFailure(result)
                val playerViewModel2 = receiver as PlayerViewModel2
                val playlistUpdate = argument as PlaylistUpdate
                val items = playlistUpdate.items
                val position = playlistUpdate.position
                val index = playlistUpdate.index
                val stateFlow4 = playerViewModel2.state
                while (true) {
                    val value4 = stateFlow4.value
                    // Writes items, index and position into the copied control state.
                    if (stateFlow4.compareAndSet(value4, PlayerControlState.copyWith(value4 as PlayerControlState, items, index, position, false, false, 40))) {
                        break
                    }
                }
                // Read after the swap, so the audio controller follows the latest muted flag,
                // which can include other writers' changes.
                val muted = (stateFlow4.value as PlayerControlState).isMuted
                val audioController = playerViewModel2.audioController
                if (muted) {
                    audioController.mute()
                } else {
                    audioController.unmute()
                }
                return Unit
            }
            27 -> {
                ResultUtils.throwOnFailure(result)
                val coroutineScope2 = receiver as CoroutineScope2
                // Returns whatever launchDefault returns, starting the stream loader job on
                // Dispatchers.Main in the receiver scope.
                return CoroutineLauncher.launchDefault(coroutineScope2, Dispatchers.Main, null, StreamLoaderJob(argument as StreamLoader, null, 1), 2)
            }
            28 -> {
                ResultUtils.throwOnFailure(result)
                // Both the age gate host and the main view model navigate to the same
                // kids-unavailable route, host first.
                val host: NavigationHost = receiver as AgeGateViewModel
                val route = KidsUnavailableScreen.route
                host.navigate(route)
                (argument as MainViewModel3).navigate(route)
                return Unit
            }
            else -> {
                // Any other id lands here; receiver is the list passed to create, and every
                // element must be a ListEntry or the cast throws.
                val items = receiver as List<*>
                ResultUtils.throwOnFailure(result)
                val iterable: Iterable<*> = items
                val list = ArrayList<Any?>()
                // Keeps non-hidden entries in their original order; an empty or all-hidden list
                // yields an empty list.
                for (element in iterable) {
                    if (!(element as ListEntry).isHidden) {
                        list.add(element)
                    }
                }
                val stateFlow5 = (argument as AgeGateViewModel).state
                while (true) {
                    val value5 = stateFlow5.value
                    // Stores the filtered list in the age gate state, retrying until the
                    // compare-and-set succeeds.
                    if (stateFlow5.compareAndSet(value5, AgeGateUiState.copyWith(value5 as AgeGateUiState, list, null, 6))) {
                        break
                    }
                }
                return Unit
            }
        }
    }
}

/*
 * Packs nineteen short suspend tasks into one two-argument suspend lambda, and caseIndex picks
 * which one runs. Every task casts receiver to the type it needs, calls one or two suspending
 * operations with timeMillis (or period), and then updates the receiver's state. invoke always
 * goes through create, so each run gets a fresh instance whose resumeLabel starts at 0. Inside
 * invokeSuspend, each task is a small state machine: resumeLabel records which suspension point
 * the coroutine is parked at, so the next resume enters the right branch. A return of
 * COROUTINE_SUSPENDED means a call has parked the coroutine and will resume this same instance
 * later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.Result
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel
import com.belroro.compose.general.GeneralViewModel
import com.belroro.compose.player.PlayerViewModel
import com.belroro.core.network.impl.internal.datasource.experience.ExperienceDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import androidx.media3.common.MediaItem

/**
 * The constructor values act as a template: caseIndex, timeMillis and receiver carry over to every
 * copy made by create, and only the copy runs. The arity of 2 given to SuspendLambda matches
 * invoke's two parameters, which are the receiver value and the completion.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda3(
    private val caseIndex: Int,
    private val timeMillis: Long,
    private var receiver: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the suspension point to resume at. Each task sets it before its suspending call, so a
     * resume skips the steps that already ran. A value that no branch expects throws
     * IllegalStateException.
     */
    private var resumeLabel = 0

    // Tick period of the flow run by case 5
    private var period: Duration = Duration.ZERO

    /**
     * Builds the ticker task (case 5) with timeMillis 0 and a null receiver. create fills in the
     * receiver afterwards from the value it is given.
     */
    constructor(period: Duration, completion: Continuation<*>?) : this(5, 0L, null, completion) {
        this.period = period
    }

    /**
     * Only case 5 takes its receiver from value. Every other case ignores value and reuses this
     * instance's receiver, so for those cases the first argument of invoke has no effect.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (caseIndex == 5) {
            val ticker = SuspendTaskLambda3(period, completion)
            ticker.receiver = value
            return ticker
        }
        // Copies the template with a new completion. The copy starts at resumeLabel 0 whatever
        // state this instance is in.
        return SuspendTaskLambda3(caseIndex, timeMillis, receiver, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the fresh copy at once with a successful Unit result. It returns either the task's
        // final value or COROUTINE_SUSPENDED if the task parked.
        return (create(p1, p2 as Continuation<*>) as SuspendTaskLambda3).invokeSuspend(Result.success(Unit))
    }

    /**
     * result carries the outcome of the call the coroutine was parked on. In each branch,
     * getOrThrow rethrows a failure from that call before any later step runs, and a success value
     * is read out as the call's return value where the task needs one.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any caseIndex outside 0 to 18, negative ones included, falls to the final else branch.
        when (caseIndex) {
            // Saves timeMillis through the task state's store and then completes with Unit. The
            // save call's result is not used.
            0 -> {
                val taskState = receiver as TaskStateHolder
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        val delayResult = taskState.store.save(timeMillis, this)
                        if (delayResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs loadChannelList and then loadChannel, both with timeMillis, in that order. Each
            // call gets its own label, so a resume after the first call (label 1) goes straight to
            // the second.
            1 -> {
                val tvViewModel = receiver as ChannelTvViewModel
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        val channelListResult = tvViewModel.loadChannelList(timeMillis, this)
                        if (channelListResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // Reached only when loadChannelList finished without suspending, so the
                        // second call follows in the same pass.
                        resumeLabel = 2
                        val channelResult = tvViewModel.loadChannel(timeMillis, this)
                        if (channelResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                        resumeLabel = 2
                        val channelResult = tvViewModel.loadChannel(timeMillis, this)
                        if (channelResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    2 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Clears isLoading only after both loads are done. The compare-and-set loop
                // re-reads the value and retries if another writer changed it in between, so that
                // writer's update is not overwritten.
                val state = tvViewModel.mutableState
                while (true) {
                    val currentValue = state.value
                    val updatedValue = currentValue.copy(isLoading = false)
                    if (state.compareAndSet(currentValue, updatedValue)) {
                        break
                    }
                }
                return Unit
            }

            // Writes timeMillis to the settings preferences under SettingsStore.latestTimeKey.
            // After that it completes with nothing else to do.
            2 -> {
                val generalViewModel = receiver as GeneralViewModel
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val settingsStore = generalViewModel.settingsStore
                        resumeLabel = 1
                        val saveResult = settingsStore.preferences.put(SettingsStore.latestTimeKey, timeMillis, this)
                        if (saveResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Waits timeMillis, then sets the receiver's boolean state to false.
            3 -> {
                val boolState = receiver as MutableBooleanState
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Converts the raw millisecond count to a Duration. For example, 1500
                        // becomes 1.5 seconds before it is passed to DelayUtil.delay.
                        val delay = timeMillis.milliseconds
                        resumeLabel = 1
                        if (DelayUtil.delay(delay, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                boolState.value = false
                return Unit
            }

            // Waits timeMillis and then calls run on the receiver. If the delay fails, getOrThrow
            // throws at label 1 and run is never called.
            4 -> {
                val retryableAction = receiver as RetryableAction
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        val delayResult = DelayUtil.delay(timeMillis, this)
                        if (delayResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                retryableAction.run()
                return Unit
            }

            // Runs an endless ticker that waits one period and then emits Unit to the collector,
            // over and over. It never returns Unit; it ends only when a resume brings a failure,
            // which getOrThrow rethrows.
            5 -> {
                val flowCollector = receiver as FlowCollector2
                when (resumeLabel) {
                    // Label 0 is the first start and label 2 is a resume after an emit. Both lead
                    // to the next wait. Trace: start at 0, delay parks with label 1; the resume at
                    // 1 falls into the loop and emits with label 2; the resume at 2 delays again.
                    0, 2 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        val delayResult = DelayUtil.delay(period, this)
                        if (delayResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // A resume after the wait goes on to emit the next tick in the loop below.
                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Emits a tick after every period, returning as soon as a call suspends
                while (true) {
                    // Label 2 marks a pending emit, so a resume goes back to the wait branch
                    // above.
                    resumeLabel = 2
                    if (flowCollector.emit(Unit, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Label 1 marks a pending wait, so a resume goes to the emit in this loop.
                    resumeLabel = 1
                    val delayResult = DelayUtil.delay(period, this)
                    if (delayResult == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            // Looks up a playback item using timeMillis and the view model's playlist. If one is
            // found, it hands a PlayerTaskLambda for that item to ContextUtil.withContext with
            // Dispatchers.Main.
            6 -> {
                val playerViewModel = receiver as PlayerViewModel
                val sourceResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        sourceResult = playerViewModel.source.findByContentIdAndOwners(
                            timeMillis,
                            playerViewModel.playlist,
                            this
                        )
                        if (sourceResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // When the lookup suspended, its result comes back through result instead of
                    // as a return value.
                    1 -> sourceResult = result.getOrThrow()

                    // A resume after the main-dispatcher step means the task is done, so the
                    // lookup handling is skipped.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result means nothing was found, and the task ends without starting
                // playback.
                val playbackItem = sourceResult as PlaybackItem?
                if (playbackItem != null) {
                    val playTask = PlayerTaskLambda(playerViewModel, playbackItem, null, 0)
                    resumeLabel = 2
                    if (ContextUtil.withContext(Dispatchers.Main, playTask, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Wraps timeMillis in a TimedInput and runs the receiver's runSafely with
            // ContextDefaults.defaultContext. Whatever runSafely returns is dropped, and the task
            // completes with Unit.
            7 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val timeUnits = receiver as TimeUnits
                        val timedInput = TimedInput(timeMillis)
                        val defaultContext = ContextDefaults.defaultContext
                        resumeLabel = 1
                        val runResult = timeUnits.runSafely(
                            input = timedInput,
                            context = defaultContext,
                            continuation = this
                        )
                        if (runResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Fetches a collection page for timeMillis and, unless the response is a failure,
            // stores its items in the view model. A failure response leaves both state and uiState
            // unchanged. Cases 9 and 10 run the same steps on different receiver types.
            8 -> {
                val contentViewModel = receiver as ErrorStateViewModel
                val collectionResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        collectionResult = contentViewModel.repository.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (collectionResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> collectionResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = collectionResult as ApiResult<*>
                // On success, data is expected to be a CollectionPage. If it is not, the cast
                // throws.
                if (!response.isFailure()) {
                    val items = (response.data as CollectionPage).items
                    // Gives each ParentAwareItem the parent from the current state. Other items
                    // are kept as they are, in the same order.
                    val list = items.map { item ->
                        if (item is ParentAwareItem) item.withParent(contentViewModel.state.parent()) else item
                    }
                    // Updates the plain state first, because the uiState copy below is built from
                    // it.
                    contentViewModel.state = contentViewModel.state.copy(items = list)
                    val uiState = contentViewModel.uiState
                    // Pushes the new state into uiState with a compare-and-set retry loop. A
                    // concurrent change forces a fresh read, so the write never replaces a value
                    // it did not see.
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(contentViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same fetch, parent mapping and uiState publish as case 8, with the
            // receiver's source as the repository.
            9 -> {
                val tariffViewModel = receiver as TariffListViewModel
                val fetchResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        fetchResult = tariffViewModel.source.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (fetchResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> fetchResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = fetchResult as ApiResult<*>
                if (!response.isFailure()) {
                    val items = (response.data as CollectionPage).items
                    val list = items.map { item ->
                        if (item is ParentAwareItem) item.withParent(tariffViewModel.state.parent()) else item
                    }
                    tariffViewModel.state = tariffViewModel.state.copy(items = list)
                    val uiState = tariffViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(tariffViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same fetch, parent mapping and uiState publish as case 8, on a
            // MutableUiState receiver.
            10 -> {
                val audioViewModel = receiver as MutableUiState
                val audioResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        audioResult = audioViewModel.repository.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (audioResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> audioResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = audioResult as ApiResult<*>
                if (!response.isFailure()) {
                    val items = (response.data as CollectionPage).items
                    val list = items.map { item ->
                        if (item is ParentAwareItem) item.withParent(audioViewModel.state.parent()) else item
                    }
                    audioViewModel.state = audioViewModel.state.copy(items = list)
                    val uiState = audioViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(audioViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Fetches a collection page and, on success, hands the account view model only the
            // items that are MediaItem instances.
            11 -> {
                val accountViewModel = receiver as AccountViewModel
                val fetchResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        fetchResult = accountViewModel.repository.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (fetchResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> fetchResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = fetchResult as ApiResult<*>
                if (!response.isFailure()) {
                    val items = (response.data as CollectionPage).items
                    // Items of any other type are dropped rather than cast. An empty page, or one
                    // with no MediaItem, still calls showItems with an empty list.
                    val list = items.mapNotNull { item -> item as? MediaItem }
                    accountViewModel.showItems(list)
                }
                return Unit
            }

            // Fetches a collection page and, on success, stores its items unchanged in state, with
            // no parent mapping, and then publishes that state to uiState. Cases 13 to 16 repeat
            // this pattern on other receiver types.
            12 -> {
                val channelsViewModel = receiver as ChannelListState
                val channelsResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        channelsResult = channelsViewModel.repository.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (channelsResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> channelsResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = channelsResult as ApiResult<*>
                if (!response.isFailure()) {
                    channelsViewModel.state = channelsViewModel.state.copy(
                        items = (response.data as CollectionPage).items
                    )
                    val uiState = channelsViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(channelsViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same steps as case 12: store the page items unchanged and publish them,
            // here for SettingsViewModel.
            13 -> {
                val settingsViewModel = receiver as SettingsViewModel
                val settingsResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        settingsResult = settingsViewModel.source.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (settingsResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> settingsResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = settingsResult as ApiResult<*>
                if (!response.isFailure()) {
                    settingsViewModel.state = settingsViewModel.state.copy(
                        items = (response.data as CollectionPage).items
                    )
                    val uiState = settingsViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(settingsViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same steps as case 12: store the page items unchanged and publish them,
            // here for ScreenViewModel4.
            14 -> {
                val homeViewModel = receiver as ScreenViewModel4
                val homeResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        homeResult = homeViewModel.source.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (homeResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> homeResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = homeResult as ApiResult<*>
                if (!response.isFailure()) {
                    homeViewModel.state = homeViewModel.state.copy(
                        items = (response.data as CollectionPage).items
                    )
                    val uiState = homeViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(homeViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same steps as case 12: store the page items unchanged and publish them,
            // here for TvSearchState.
            15 -> {
                val tariffState = receiver as TvSearchState
                val fetchResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        fetchResult = tariffState.source.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (fetchResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> fetchResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = fetchResult as ApiResult<*>
                if (!response.isFailure()) {
                    tariffState.state = tariffState.state.copy(
                        items = (response.data as CollectionPage).items
                    )
                    val uiState = tariffState.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(tariffState.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same steps as case 12: store the page items unchanged and publish them,
            // here for TvDetailsState.
            16 -> {
                val detailsViewModel = receiver as TvDetailsState
                val detailsResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        detailsResult = detailsViewModel.source.fetchCollectionContent(
                            timeMillis,
                            continuation = this
                        )
                        if (detailsResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> detailsResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = detailsResult as ApiResult<*>
                if (!response.isFailure()) {
                    detailsViewModel.state = detailsViewModel.state.copy(
                        items = (response.data as CollectionPage).items
                    )
                    val uiState = detailsViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(detailsViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Runs the same steps as case 12, except that the fetch passes an extra argument of 10
            // next to timeMillis.
            17 -> {
                val tvListViewModel = receiver as TvHomeState
                val tvListResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        tvListResult = tvListViewModel.source.fetchCollectionContent(
                            timeMillis,
                            10,
                            continuation = this
                        )
                        if (tvListResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> tvListResult = result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = tvListResult as ApiResult<*>
                if (!response.isFailure()) {
                    tvListViewModel.state = tvListViewModel.state.copy(
                        items = (response.data as CollectionPage).items
                    )
                    val uiState = tvListViewModel.uiState
                    while (true) {
                        val currentValue = uiState.value
                        if (uiState.compareAndSet(currentValue, currentValue.copy(tvListViewModel.state))) {
                            break
                        }
                    }
                }
                return Unit
            }

            // Waits a total of timeMillis in two steps and then fails the receiver's pending
            // continuation with a PointerEventTimeoutCancellationException. Only the part after
            // both waits touches the receiver.
            18 -> {
                val timeoutHolder = receiver as PointerTimeoutHolder
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        // The first wait is 8 ms shorter than the total. For example, timeMillis
                        // 500 gives a 492 ms wait, then an 8 ms wait.
                        val delayResult = DelayUtil.delay(timeMillis - 8L, this)
                        if (delayResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        resumeLabel = 2
                        val confirmResult = DelayUtil.delay(8L, this)
                        if (confirmResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // A resume after the first wait still has to make the final 8 ms wait before
                    // the timeout fires.
                    1 -> {
                        result.getOrThrow()
                        resumeLabel = 2
                        val confirmResult = DelayUtil.delay(8L, this)
                        if (confirmResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    2 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // If the holder no longer has a pending continuation, nothing is resumed and the
                // task just completes.
                val continuation = timeoutHolder.pendingContinuation
                if (continuation != null) {
                    val exception = PointerEventTimeoutCancellationException(timeMillis)
                    // Resuming with a failure makes the coroutine parked on that continuation
                    // throw the timeout exception, which carries timeMillis.
                    continuation.resumeWith(Result.failure(exception))
                }
                return Unit
            }

            else -> {
                // The fallback task deletes history for timeMillis through the repository's data
                // source. Unlike the other tasks, it returns that call's own result instead of
                // Unit.
                val experienceRepository = receiver as ExperienceRepository
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        // Returns straight from here. If the call suspends, COROUTINE_SUSPENDED
                        // passes up unchanged, and label 1 is already set for the resume.
                        return (experienceRepository.dataSource.value as ExperienceDataSource)
                            .deleteHistory(timeMillis, this)
                    }

                    // On resume, the value from deleteHistory becomes the task's result, or its
                    // failure is rethrown.
                    1 -> return result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}

/*
 * Packs thirty unrelated coroutine bodies into one suspend lambda class: kind picks the body,
 * receiver and argument carry its two inputs, and label records which suspension point it stopped
 * at. A caller builds a template instance, and each invoke goes through create to clone it into a
 * fresh instance bound to the given completion, then starts invokeSuspend with Unit. Every
 * suspending body follows one pattern: at label 0 it works up to a suspending call, stores its
 * next label first, and returns the suspended marker if the callee suspends. A later resume
 * re-enters invokeSuspend and jumps to the branch for that label.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import android.content.Intent
import android.util.Log
import com.belroro.compose.main.MainViewModel
import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.workers.DownloadWorker
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.data.ImpressionEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashImpressionEventListener
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

// One class carries many coroutine bodies; `kind` selects which one runs.
class CoroutineBlock(
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of each body's state machine: 0 means not started, and a body sets it to its
     * next step number just before a suspending call so the resumed invokeSuspend picks the right
     * branch; a label a body never sets ends in its IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    // For kind 1 the label field carries the selected index instead of a state.
    constructor(
        controller: PlaybackSessionController?,
        index: Int,
        option: TrackOption?,
        completion: Continuation<*>?
    ) : this(controller, option, completion, 1) {
        // Overwrites the 0 from the field initializer; create copies this index into every clone,
        // so each run of a kind 1 template sees the same index.
        label = index
    }

    /**
     * Leaves receiver null; create uses this for kinds 14, 15, 19 and the fallback kind, whose
     * receiver is filled later from argument or from the invoke value.
     */
    constructor(argument: Any?, completion: Continuation<*>?, kind: Int) : this(null, argument, completion, kind)

    /**
     * Builds the instance that actually runs and leaves this one untouched as a template; kind 1
     * passes its index through label, and kinds 14 and 15 start with a null receiver because their
     * bodies move argument into it on first entry.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (kind) {
            1 -> CoroutineBlock(receiver as PlaybackSessionController?, label, argument as TrackOption?, completion)
            14, 15 -> CoroutineBlock(argument, completion, kind)
            19 -> {
                val block = CoroutineBlock(argument, completion, 19)
                block.receiver = value
                block
            }
            in 0..28 -> CoroutineBlock(receiver, argument, completion, kind)
            else -> {
                // Any kind outside 0..28, negatives included, becomes 29 here, so invokeSuspend's
                // else branch runs it; like kind 19, its receiver is value, the first invoke
                // argument, for example the collector to emit into.
                val block = CoroutineBlock(argument, completion, 29)
                block.receiver = value
                block
            }
        }
    }

    /**
     * Each call gets its own clone with label reset, so two invocations of one template never
     * share resume state; the second parameter must be a Continuation or null or the cast fails,
     * and Unit is the initial result checked at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>?) as CoroutineBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Compared by identity with each callee's return value: a match means the callee will
        // resume this continuation later, so the body returns the same marker up the chain.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val handler = (receiver as MutationScope).handler
                    val syncRequest = argument as SyncRequest
                    // Set before submit so that, if it suspends, the resumed run takes the label 1
                    // branch, which only checks the result and finishes with Unit.
                    label = 1
                    if (handler.submit(syncRequest.first, syncRequest.second, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    // Any label other than the two this body sets lands here; every two-step body
                    // below ends its chain the same way.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            1 -> {
                val option = argument as TrackOption?
                ResultUtils.throwOnFailure(result)
                val ctrl = receiver as PlaybackSessionController
                // Runs in one pass with no suspension point, so label is never advanced and still
                // holds the track index. With the feature on, one update carries both the index
                // and the option id; with it off, a null option clears the UI and any other option
                // is selected again.
                val enabled = ctrl.isFeatureEnabled()
                val sessionUi = ctrl.sessionUi
                if (enabled) {
                    var optionId: Int? = null
                    if (option != null) {
                        optionId = option.id
                    }
                    // Example: index 2 and option id 7 give a SessionUpdate with 2 in the fourth
                    // slot and 7 in the eighth, the other nullable slots null; a null option
                    // leaves the eighth slot null.
                    sessionUi.update(SessionUpdate(null, null, null, label, null, null, null, optionId, 247))
                } else if (option == null) {
                    sessionUi.clear()
                } else {
                    // Builds a new TrackOption from the id alone, so no other field of the given
                    // option is passed on.
                    sessionUi.select(label, TrackOption(option.id, 6, null, null))
                }
                Unit
            }

            2 -> {
                // Label 1 re-enters the same loop after a delay, which is why both labels share
                // this branch.
                if (label == 0 || label == 1) {
                    ResultUtils.throwOnFailure(result)
                    while (true) {
                        // The flag is re-read on every pass, so setting it false elsewhere ends
                        // the polling after the current pause; its value must be a Boolean for the
                        // cast.
                        if (!((argument as MutableBooleanState).getValue() as Boolean)) return Unit
                        (receiver as ActionRunner).refresh(false)
                        // The first refresh happens at once, then each pass waits 500 ms, so
                        // refresh runs about twice a second while the flag stays true.
                        val pause = DurationMath.fromInt(500, DurationScale.MILLISECONDS)
                        label = 1
                        if (Delays.delay(pause, this) == suspended) return suspended
                    }
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            3 -> {
                val defaultUnleash = receiver as DefaultUnleash
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = defaultUnleash.cache.getUpdatesFlow()
                    val predicate = FlowPredicate(2, 1, null)
                    label = 1
                    // The body waits here until the cache's update flow yields an item matching
                    // the predicate; only after that does ready get set.
                    if (FlowTerminals.firstMatching(flow, predicate, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // compareAndSet flips ready only on the false-to-true transition, so the
                // state-change log appears once even if several of these coroutines finish, while
                // each of them still notifies its own listener below.
                if (defaultUnleash.ready.compareAndSet(false, true)) {
                    Log.d("Unleash", "Unleash state changed to ready")
                }
                Log.d("Unleash", "Notifying UnleashReadyListener")
                (argument as UnleashReadyListener).onReady()
                Unit
            }

            4 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = (receiver as DefaultUnleash).cache.getUpdatesFlow()
                    label = 1
                    // Collection lasts as long as the update flow keeps emitting; each update goes
                    // to a ListenerCollector built around the state listener, and the body ends
                    // only when the flow completes.
                    if (flow.collect(ListenerCollector(2, argument as UnleashStateListener), this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            5 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = (receiver as DefaultUnleash).impressionEventsFlow
                    label = 1
                    // Same shape as kind 4 but over the impression events flow, with the collector
                    // built with 3 and the impression listener.
                    if (flow.collect(ListenerCollector(3, argument as UnleashImpressionEventListener), this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                KotlinErrors.nothingValue()
                null
            }

            6 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = (receiver as DefaultUnleash).fetcher.getHeartbeatFlow()
                    label = 1
                    // Forwards the fetcher's heartbeat flow to the heartbeat listener in the same
                    // way as kinds 4 and 5.
                    if (flow.collect(ListenerCollector(4, argument as UnleashFetcherHeartbeatListener), this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                KotlinErrors.nothingValue()
                null
            }

            7 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = (receiver as DefaultUnleash).impressionEventsFlow
                    label = 1
                    // Publishes one impression event into the same flow that kind 5 collects; emit
                    // may suspend, so the label is stored first.
                    if (flow.emit(argument as ImpressionEvent, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            8 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val manager = receiver as DownloadsManager
                    val items = argument as ArrayList<*>
                    label = 1
                    // Hands the whole list to applyChanges in one call; the body returns Unit
                    // whatever that call produced.
                    if (manager.applyChanges(items, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            9 -> {
                // Settings and request are read from the fields on every entry, so the resume
                // branches have them without saved locals.
                val settings = (argument as DownloadsManager).settings
                val sp = receiver as CredentialRequest
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(result)
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val item = sp.item
                    // Only a non-null item with id -1 writes the quality: with id -1 the run makes
                    // two writes, quality then flag; with any other id or a null item it makes
                    // only the flag write.
                    if (item != null && item.id == -1) {
                        // The non-null cast needs sp.key to be present in byKey; a missing key
                        // makes the cast throw before anything is written.
                        val value = VideoQuality.byKey.get(sp.key) as VideoQuality
                        label = 1
                        val store = settings as DownloadSettingsStore
                        if (store.preferences.put(DownloadSettingsStore.qualityKey, value.name, this) == suspended) return suspended
                    }
                }
                // Both the direct path and a resume from label 1 fall through to this write, so
                // the flag is stored after the quality write has finished, never before it.
                label = 2
                val store = settings as DownloadSettingsStore
                if (store.preferences.put(DownloadSettingsStore.flagKey, true, this) == suspended) return suspended
                Unit
            }

            10 -> {
                val runner = argument as ChannelTaskRunner
                if (label != 0) {
                    // A resume from the animation (label 1) or from the mutex step (label 3) ends
                    // the body; a resume from the snap (label 2) falls through to the mutex step.
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A status in the supported set starts the repeating animation and returns;
                    // any other status snaps to 0 and then runs the animation block under the
                    // runner's mutex.
                    if (SupportedDownloadIds.ids.contains((receiver as DownloadItem).status)) {
                        val progress = 360.0f
                        // A linear tween of 30000 ms with 0 delay, repeated with Restart, so the
                        // value is driven toward 360 once every 30 seconds and started over; the
                        // return after animateTo means this path never reaches the snap or mutex
                        // steps.
                        val keyframes = MutableValue.repeatable(MutableValue.tween(30000, 0, EasingCurve.linear, 2), RepeatBehavior.Restart, 4)
                        label = 1
                        if (ChannelTaskRunner.animateTo(runner, progress, keyframes, this) == suspended) return suspended
                        return Unit
                    }
                    label = 2
                    if (runner.snapTo(0.0f, this) == suspended) return suspended
                }
                label = 3
                // The mutex keeps AnimationBlock exclusive with other holders of runner.mutex;
                // this step only runs after the snap to 0 has completed.
                val unit = MutexRunner.run(runner.mutex, AnimationBlock(runner, null, 0), this)
                if (unit == suspended) return suspended
                Unit
            }

            11 -> {
                if (label != 0) {
                    // Each action that suspends is finished once its worker call returns, so
                    // labels 1 to 4 share one branch that only checks the result.
                    if (label != 1 && label != 2 && label != 3 && label != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val worker = receiver as DownloadWorker
                    val notifier = worker.notifier
                    val d = worker.current
                    // With no current download every intent is ignored; a null intent or one
                    // without an action matches no case because the action becomes an empty
                    // string.
                    if (d != null) {
                        val info = d.item
                        val intent = argument as Intent?
                        val action = intent?.action ?: ""

                        // case "com.belroro.download.stop"
                        if (action == "com.belroro.download.stop") {
                            // Stop never suspends: it marks the worker stopped and drops the
                            // current reference, with no call to the worker's download methods.
                            worker.stopped = true
                            worker.current = null
                        }
                        // case "com.belroro.download.cancel"
                        else if (action == "com.belroro.download.cancel") {
                            // A missing extra reads as -1, and -1 matches any download. Example:
                            // extra 42 with current id 42 cancels, no extra cancels whatever is
                            // current, and extra 42 with current id 7 does nothing.
                            val bundleId = intent?.getLongExtra("BUNDLE_DOWNLOAD_ID_KEY", -1L) ?: -1L
                            if (info.id == bundleId || bundleId == -1L) {
                                // The notification is removed before the suspending cancel, so it
                                // is gone even while cancellation is still running.
                                notifier.remove(info.contentId)
                                label = 3
                                if (worker.cancelDownload(d, this) == suspended) return suspended
                            }
                        }
                        // case "com.belroro.download.resume"
                        else if (action == "com.belroro.download.resume") {
                            // The notifier's paused state is changed before the worker call, here
                            // for resume and below for pause.
                            notifier.setPaused(false)
                            label = 2
                            if (worker.resumeDownload(d, this) == suspended) return suspended
                        }
                        // case "com.belroro.download.forcedelete"
                        else if (action == "com.belroro.download.forcedelete") {
                            val ids: List<String> = intent?.getStringArrayListExtra("BUNDLE_DOWNLOAD_LIST_ID_KEY") ?: emptyList()
                            // Every listed id loses its notification whether or not it is current;
                            // the current download is also cancelled only when its content id is
                            // in the list, and a missing extra gives an empty list that does
                            // nothing.
                            ids.forEach { notifier.remove(it) }
                            if (ids.contains(info.contentId)) {
                                label = 4
                                if (worker.cancelDownload(d, this) == suspended) return suspended
                            }
                        }
                        // case "com.belroro.download.pause"
                        else if (action == "com.belroro.download.pause") {
                            notifier.setPaused(true)
                            label = 1
                            if (worker.pauseDownload(d, this) == suspended) return suspended
                        }
                    }
                }
                Unit
            }

            12 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val worker = receiver as DownloadWorker
                    val task = argument as DownloadTuple
                    label = 1
                    // Runs the whole processing of one queued tuple; the body finishes when
                    // process returns.
                    if (worker.process(task, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            13 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // distinct wraps the event flow before collection, and a ProgressMapper bound
                    // to the view model receives each item it passes on.
                    val downloadFlow = FlowOps.distinct(receiver as EventFlow)
                    val model = argument as WatchDownloadViewModel
                    val collector = ProgressMapper(model, 0)
                    label = 1
                    if (downloadFlow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            14 -> {
                val config: GatewayConfig
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the config is taken back from receiver, where the first entry
                    // stored it, because locals do not survive the suspension.
                    config = receiver as GatewayConfig
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    config = argument as GatewayConfig
                    receiver = config
                    label = 1
                    // Whatever the stage read returns, once it completes the body returns the
                    // fixed base string below as its result.
                    val res = config.preferences.get(GatewayConfig.STAGE_KEY, "stg1.", this)
                    if (res == suspended) return suspended
                }
                "https://api.gateway.example/gateway/v1/"
            }

            15 -> {
                val resolver: StagingUrlResolver
                val res: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the resolver comes back from receiver and the stage string is the
                    // resumed result itself.
                    resolver = receiver as StagingUrlResolver
                    ResultUtils.throwOnFailure(result)
                    res = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    resolver = argument as StagingUrlResolver
                    receiver = resolver
                    label = 1
                    res = resolver.preferences.get(StagingUrlResolver.STAGE_KEY, "stg1.", this)
                    if (res == suspended) return suspended
                }
                // The stage string, read directly or delivered on resume, must be a String; urlFor
                // builds the address that becomes the coroutine's result.
                resolver.urlFor(res as String)
            }

            16 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // FlowFactory.wrap turns a DefaultButtonSubtitleFlow over the repository into
                    // the flow collected here; each emission reaches the given callback through
                    // ContentHolder.
                    val flow = FlowFactory.wrap(DefaultButtonSubtitleFlow(receiver as ContentRepository, 0))
                    val collector = ContentHolder(argument as Function1<*, *>, 1)
                    label = 1
                    if (flow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            17 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val repo = receiver as ActionOwner
                    // Unlike kind 16, this flow passes through FlowOps.distinct before
                    // ContentHolder hands values to the callback.
                    val flow = FlowOps.distinct(FlowFactory.wrap(CardNavigationMap(22, repo)))
                    val collector = ContentHolder(argument as Function1<*, *>, 2)
                    label = 1
                    if (flow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            18 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = FlowOps.distinct(receiver as EventFlow)
                    // A StateCollector bound to the watching view model receives each value of the
                    // distinct event flow, for as long as that flow runs.
                    val collector = StateCollector(argument as WatchingViewModel, 0)
                    label = 1
                    if (flow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            19 -> {
                val holder = receiver as ListenerHolder?
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = argument as DataFlow
                    val collector = ListenerCollector(6, holder)
                    // The holder is first handed to the collector and then the field is cleared,
                    // so while suspended in collect this instance refers to it only through the
                    // collector.
                    receiver = null
                    label = 1
                    if (flow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            20 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A new list is made on each run, so entries gathered by ListCollector never
                    // carry over between invocations of the template.
                    val list = ArrayList<Any?>()
                    val flow = (receiver as FeedSource).updates()
                    val settings = argument as MutableBooleanState
                    val collector = ListCollector(3, list, settings)
                    label = 1
                    if (flow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            21 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Waits 800 ms, then sets the receiver's state false before the argument's.
                    val s0 = DurationMath.fromLong(800L, DurationScale.MILLISECONDS)
                    label = 1
                    if (Delays.delay(s0, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (receiver as MutableBooleanState).setValue(false)
                (argument as MutableBooleanState).setValue(false)
                Unit
            }

            22 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val flow = FlowOps.distinct(receiver as EventFlow)
                    val collector = EpisodeCollector(argument as EpisodeListViewModel, 0)
                    label = 1
                    if (flow.collect(collector, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            23 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val script = receiver as FrameBuffer
                    val ff = argument as String
                    label = 1
                    // The waiter wraps the intercepted continuation, and a ThreadBlock around it
                    // is the callback given to evaluateJavascript; label is stored first so the
                    // resumed run takes the label 1 branch.
                    val waiter = ContinuationWaiter(ContinuationUtils.intercepted(this))
                    script.webView.evaluateJavascript(ff, ThreadBlock(0, waiter))
                    // The body returns Unit either way, so the script's output is not passed back
                    // to the caller.
                    if (waiter.resultOrSuspend() == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            24 -> {
                val ioScope = receiver as BuildStateHolder
                val flag: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    flag = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val store = ioScope.flagStore
                    label = 1
                    // Reads the flag with default true, so a store with no saved value yields an
                    // enabled stage.
                    flag = store.preferences.get(FlagStoreDelegate.FLAG_KEY, true, this)
                    if (flag == suspended) return suspended
                }
                val isEnabled = flag as Boolean
                val state = ioScope.state
                val info = argument as StageInfo
                // Retry loop: the new state is built only from info and the flag, and
                // compareAndSet succeeds once no other writer changed the state between the read
                // and the set; the read value serves only as the expected value.
                while (true) {
                    val current = state.getValue()
                    val updated = StageState(info.title, info.venue.name, info.description, isEnabled, info.media.url)
                    if (state.compareAndSet(current, updated)) {
                        break
                    }
                }
                Unit
            }

            25 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as PlayerScope
                    val ads = argument as AdStateHolder
                    val block = AdStateBlock(ads, null, 0)
                    label = 1
                    // runWith gets the player scope and an AdStateBlock for the ad holder; the
                    // body finishes when it returns.
                    if (MediaUtils.runWith(scope, block, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            26 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val preferences = receiver as ModelStore
                    val update = argument as ModelUpdate
                    label = 1
                    // Applies the model update to the store through SyncController and waits for
                    // it to finish.
                    if (SyncController.apply(preferences, update, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                KotlinErrors.nothingValue()
                null
            }

            27 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val downloads = (receiver as MainViewModel).downloads
                    val items = argument as ArrayList<*>
                    label = 1
                    // Passes the whole list to the main view model's downloads component in a
                    // single enqueue call.
                    if (downloads.enqueue(items, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            28 -> {
                val outgoing = argument as OutgoingQueue
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val router = receiver as EventFlow
                    // The router's events first pass a FlowMapper bound to the outgoing queue,
                    // then a second FlowMapper with a ContinuationBlock for the same queue; the
                    // concurrency level then picks how the combined flow runs.
                    val mapped = FlowMapper(router, outgoing, 4)
                    val block = ContinuationBlock(outgoing, null, 21)
                    val concur = ConcurrencyLimits.DEFAULT
                    val flow = FlowMapper(mapped, block, 3)
                    // A non-positive level reports an illegal argument with the level in the
                    // message and stops with null before anything is collected.
                    if (concur <= 0) {
                        ArgumentErrors.illegalArgument(StringConcat.withPrefix(concur, "Expected positive concurrency level, but had "))
                        return null
                    }
                    // Level 1 uses IndexedFlow over the mapped flow; any higher level uses
                    // DoNothingFlow with that level, the empty context and suspending overflow.
                    // Example: a level of 16 would take the second branch.
                    val shared: DataFlow = if (concur == 1) {
                        IndexedFlow(flow, 8)
                    } else {
                        DoNothingFlow(concur, -2, EmptyCoroutineContext, OverflowMode.SUSPEND, flow)
                    }
                    // FlowCollectorWrapper pairs the shared flow with ErrorLogCoroutine;
                    // collecting it into outgoing.output runs the whole pipeline, and the body
                    // ends when that collection ends.
                    val collected = FlowCollectorWrapper(shared, ErrorLogCoroutine(3, 0, null), 4)
                    label = 1
                    if (collected.collect(outgoing.output, this) == suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val collector = receiver as ValueCollector
                    val command = argument as StreamCommand
                    // Forward passes a whole nested flow to the collector, Emit and FinalEmit each
                    // send one value with labels 2 and 3, Idle sends nothing, and any other
                    // command type reports an unmatched branch and returns null.
                    if (command is ForwardCommand) {
                        label = 1
                        // emitAll gets this coroutine as its continuation, the command's flow as
                        // source and the receiver collector as target.
                        if (FlowForwarding.emitAll(this, command.flow, collector) == suspended) return suspended
                    } else if (command is EmitCommand) {
                        label = 2
                        if (collector.emit(command.value, this) == suspended) return suspended
                    } else if (command !is FinalEmitCommand) {
                        if (command !is IdleCommand) {
                            KotlinErrors.noWhenBranchMatched()
                            return null
                        }
                    } else {
                        label = 3
                        if (collector.emit(command.value, this) == suspended) return suspended
                    }
                } else if (label == 1 || label == 2 || label == 3) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}

/*
 * Runs many small, unrelated suspend bodies through one resumable lambda type, choosing the body
 * by the integer `kind`: URL tracking, event emission, loader setup, downloads, sync, drag and
 * fling handling, list scrolling, preference reads and writes, and app-start handling. `invoke`
 * calls `create` to build a fresh copy carrying the right argument slots, then runs
 * `invokeSuspend` on it with `Unit`. Inside each body, `label` records which suspending call is
 * pending. A resume re-enters `invokeSuspend` and jumps past that call instead of starting over.
 * The three argument slots hold the inputs and, in several bodies, values that must survive a
 * suspension.
 */
package nsk.ads.sdk.library.networking

import android.content.Context
import android.net.Uri
import com.belroro.workers.DownloadWorker
import io.sentry.android.sqlite.d
import io.sentry.f5
import io.sentry.internal.debugmeta.c
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import nsk.ads.sdk.library.adsmanagment.ads.parent.TrackResultCallback
import nsk.ads.sdk.library.configurator.utils.ErrorUtils
import valvovia.ActionInput
import valvovia.ApiResponse
import valvovia.AppEvent
import valvovia.AppEvents
import valvovia.BiHandler
import valvovia.BoundAction
import valvovia.Bounds
import valvovia.BoundsRequest
import valvovia.Catalog
import valvovia.CatalogItem
import valvovia.Collector
import valvovia.CompletionCallback
import valvovia.ConnectionConfig
import valvovia.ConnectionController
import valvovia.ContentNode
import valvovia.Coroutines
import valvovia.DataFlow
import valvovia.DownloadBlock
import valvovia.DownloadEvent
import valvovia.DownloadRepository
import valvovia.DownloadStatus
import valvovia.DownloadTask
import valvovia.DownloadsState
import valvovia.DragAxis
import valvovia.DragBlock
import valvovia.DragSession
import valvovia.DragStopped
import valvovia.DraggableNode
import valvovia.EditBlock
import valvovia.Errors
import valvovia.EventPayload
import valvovia.EventRequest
import valvovia.EventSink
import valvovia.FlingHandler
import valvovia.FloatRef
import valvovia.FlowTerminals
import valvovia.Flows
import valvovia.ForegroundUpdateBlock
import valvovia.FutureAdapter
import valvovia.Futures
import valvovia.HttpDownloader
import valvovia.Intercepts
import valvovia.IoDispatcher
import valvovia.ItemChange
import valvovia.ItemState
import valvovia.LayoutCoords
import valvovia.ListUpdater
import valvovia.LoaderRequest
import valvovia.LoaderSetup
import valvovia.LoaderTarget
import valvovia.LogLevel
import valvovia.LogTag
import valvovia.LoggerHolder
import valvovia.Logging
import valvovia.MainDispatchers
import valvovia.MediaLoader
import valvovia.MediaRequest
import valvovia.MediaTarget
import valvovia.MediaTargetImpl
import valvovia.Permit
import valvovia.Player
import valvovia.PlaylistController
import valvovia.PlaylistItem
import valvovia.PreferenceKey
import valvovia.PreferenceSnapshot
import valvovia.PreferenceStore
import valvovia.PreferenceWrite
import valvovia.Ranges
import valvovia.RefreshAction
import valvovia.RequestLoader
import valvovia.ResponseAdapter
import valvovia.ResponseBody
import valvovia.ResultChecks
import valvovia.ResultFailure
import valvovia.Results
import valvovia.ScopeBuilders
import valvovia.ScopedAction
import valvovia.ScrollScope
import valvovia.SelectionArgs
import valvovia.SelectionHandler
import valvovia.SendFailed
import valvovia.SendOutcome
import valvovia.Sender
import valvovia.SessionBlock
import valvovia.SessionComponents
import valvovia.SessionRequest
import valvovia.SettingsStore
import valvovia.SharedPermit
import valvovia.SourceHolder
import valvovia.StartupHandler
import valvovia.StateListener
import valvovia.StreamLoader
import valvovia.StreamRequest
import valvovia.SupervisorScopes
import valvovia.SuspendBlock
import valvovia.SuspendMarker
import valvovia.SuspendedCall
import valvovia.SyncBlock
import valvovia.SyncController
import valvovia.SyncEvent
import valvovia.SyncMode
import valvovia.SyncRequest
import valvovia.SyncSettings
import valvovia.TargetHolder
import valvovia.TaskScope
import valvovia.TriHandler
import valvovia.UpdateBlock
import valvovia.ValueCollector
import valvovia.VelocityMath
import valvovia.ViewRequest
import valvovia.ViewRequestNode
import valvovia.WorkerBlock

/**
 * The three untyped slots hold each body's inputs, and `firstArg` and `secondArg` are also
 * rewritten during a run. `kind` is fixed per instance and selects the body in both `create` and
 * `invokeSuspend`. `SuspendBlock(2, completion)` together with `Function2` makes the object
 * callable with two arguments, the second of which must be a continuation.
 */
class CoroutineTask(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField val thirdArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. It is 0 on first entry, and each body sets it just before
     * a suspending call so the resumed call lands after that call. A value the current body does
     * not handle reaches the "resume before invoke" illegal-state report.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds kind 29. The slot order is swapped on purpose: `s` goes to `firstArg`, `context` to
     * `secondArg` and `s1` to `thirdArg`, which is the layout the fallback body in `invokeSuspend`
     * casts back from.
     */
    constructor(context: Context, s: String, s1: String, completion: Continuation<Any?>?) :
        this(s, context, s1, completion, 29)

    /**
     * Builds kind 20 with the worker in `thirdArg`. The first two slots start null because that
     * body uses them to keep the current task and worker across suspensions.
     */
    constructor(worker: DownloadWorker, completion: Continuation<Any?>?) :
        this(null, null, worker, completion, 20)

    /**
     * Leaves `firstArg` null and shifts the other two arguments into `secondArg` and `thirdArg`.
     * It serves kinds whose first slot is filled later, either by `create` from the lambda's first
     * argument or by the body itself.
     */
    constructor(o: Any?, o1: Any?, completion: Continuation<Any?>?, i: Int) :
        this(null, o, o1, completion, i)

    /**
     * Returns a new instance, so every invocation gets its own `label` and slots and never shares
     * resume state with the template object. Kind 29, the `else` branch, relies on `secondArg`
     * being a `Context` and both string slots being set; otherwise the casts throw
     * `ClassCastException`.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val continuation = completion as Continuation<Any?>?
        return when (kind) {
            // These kinds need all three slots exactly as stored, and the lambda's first argument
            // `value` is ignored.
            0, 1, 5, 10, 11, 14, 17, 18, 19, 23, 25, 27, 28 ->
                CoroutineTask(firstArg, secondArg, thirdArg, continuation, kind)
            // `firstArg` is dropped because these bodies write their own value there (the loader
            // or the catalog entry) before suspending.
            2, 3, 4, 12 -> CoroutineTask(secondArg, thirdArg, continuation, kind)
            // These kinds take the lambda's first argument as their first input. Examples are the
            // `ItemState` of kind 6, the `ScrollScope` of kind 16, and the `TaskScope` of kinds
            // 13, 22, 24 and 26.
            6, 7, 8, 9, 13, 15, 16, 21, 22, 24, 26 -> {
                val task = CoroutineTask(secondArg, thirdArg, continuation, kind)
                task.firstArg = value
                task
            }
            // Kind 20 is rebuilt through the worker constructor, so the copy starts with empty
            // task and worker slots.
            20 -> CoroutineTask(thirdArg as DownloadWorker, continuation)
            else -> CoroutineTask(secondArg as Context, firstArg as String, thirdArg as String, continuation)
        }
    }

    /**
     * `p2` must be a `Continuation`. The body runs synchronously on the fresh copy until it either
     * finishes, returning its result, or hits its first suspension, returning the suspension
     * marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Unit)

    /**
     * `result` is `Unit` on first entry and the resumed value or failure afterwards.
     * `throwOnFailure` runs on every path before `result` is used, so a failed suspending call
     * surfaces as an exception at its resume point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Suspension is detected by identity comparison with this marker, never by equality.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // The URL is read on both entry paths, so `firstArg` must stay untouched for the
                // whole run.
                val url = firstArg as String
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the value passed in is the block's Boolean outcome.
                    ResultUtils.throwOnFailure(result)
                    response = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    ErrorUtils.log("UrlCaller: Attempting to track URL: $url")
                    // The second slot is cast and handed to the tracking block unchanged.
                    val caller = secondArg as c
                    // Set before the call so that a resume takes the `label == 1` branch above.
                    label = 1
                    // The tracking block runs on the IO dispatcher, and its result is either a
                    // Boolean right away or the suspension marker.
                    response = Coroutines.withContext(IoDispatcher.INSTANCE, UrlTrackBlock(url, caller, null), this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Both entry paths converge here. A non-Boolean result fails this cast before the
                // callback is reached.
                val tracked = response as Boolean
                if (tracked) {
                    ErrorUtils.log("UrlCaller: Successfully tracked URL: $url")
                } else {
                    ErrorUtils.log(">>> UrlCaller: Failed to track URL: $url")
                }
                (thirdArg as TrackResultCallback).invoke(tracked)
                // The callback in `thirdArg` receives the outcome whether tracking succeeded or
                // failed.
                return Unit
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The sink is only read on first entry; the resume path needs nothing from it.
                    val sink = firstArg as EventSink
                    val payload = secondArg as EventPayload
                    label = 1
                    // If `emit` finishes without suspending, control falls straight through to the
                    // callback.
                    if (sink.emit(payload, this) === suspended) {
                        return suspended
                    }
                }
                // The callback is optional and runs only after `emit` has completed, whether
                // directly or after a resume.
                val callback = thirdArg as CompletionCallback?
                if (callback != null) {
                    callback.onComplete()
                }
                return Unit
            }

            2 -> {
                val setup = secondArg as LoaderSetup
                if (label != 0) {
                    // Locals are lost across a suspension, so the loader is taken back from
                    // `firstArg`, where it was saved at step 0.
                    if (label == 1) {
                        val loader = firstArg as RequestLoader
                        ResultUtils.throwOnFailure(result)
                        return loader
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // A new loader is built per run from the setup's dependencies. It is stored in
                // `firstArg` before `load`, so both the direct path and the resumed path return
                // the same object.
                val loader = RequestLoader(setup.dependencies)
                val request = thirdArg as LoaderRequest
                val target = setup.target as LoaderTarget
                val attempts = setup.attempts
                firstArg = loader
                label = 1
                // The request, target and attempts count all come from the setup and the third
                // slot. The body's result is the loader, not whatever `load` returns.
                if (loader.load(request, target, attempts, this) === suspended) {
                    return suspended
                }
                return loader
            }

            3 -> {
                val setup = secondArg as LoaderSetup
                if (label != 0) {
                    if (label == 1) {
                        // Same resume shape as kind 2, but for a stream loader.
                        val loader = firstArg as StreamLoader
                        ResultUtils.throwOnFailure(result)
                        return loader
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // Mirrors kind 2. Here the target is passed uncast, and the request comes from
                // `thirdArg` as a `StreamRequest`.
                val loader = StreamLoader(setup.dependencies)
                val target = setup.target
                val request = thirdArg as StreamRequest
                val attempts = setup.attempts
                firstArg = loader
                label = 1
                if (loader.load(request, target, attempts, this) === suspended) {
                    return suspended
                }
                return loader
            }

            4 -> {
                val setup = secondArg as LoaderSetup
                if (label != 0) {
                    if (label == 1) {
                        // Same resume shape as kind 2, but for a media loader.
                        val loader = firstArg as MediaLoader
                        ResultUtils.throwOnFailure(result)
                        return loader
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // Mirrors kind 2 with a `MediaRequest`. The loader itself is the body's result.
                val loader = MediaLoader(setup.dependencies)
                val target = setup.target
                val request = thirdArg as MediaRequest
                val attempts = setup.attempts
                firstArg = loader
                label = 1
                if (loader.load(request, target, attempts, this) === suspended) {
                    return suspended
                }
                return loader
            }

            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val uri = firstArg as Uri
                    // The target may be null. In that case the fetch gets null options instead of
                    // reading them from `MediaTargetImpl`.
                    val target = secondArg as MediaTarget?
                    val options = if (target != null) (target as MediaTargetImpl).options else null
                    // Wraps the three-argument handler from `thirdArg` so the fetch can report
                    // through it.
                    val adapter = ResponseAdapter(0, thirdArg as TriHandler)
                    label = 1
                    // The fetch's own result is discarded; the body always ends with `Unit`.
                    if (HttpDownloader.fetch(uri, options, adapter) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The state arrives as the lambda's first argument through `create`.
                    val state = firstArg as ItemState
                    val handler = secondArg as BiHandler
                    // The holder is unwrapped when the body runs, so the handler sees the holder's
                    // value at that moment, not at creation time.
                    val source = (thirdArg as SourceHolder).value
                    label = 1
                    // The argument order is source first, then the item state.
                    if (handler.invoke(source, state, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val change = firstArg as ItemChange
                    val handler = secondArg as BiHandler
                    // Same shape as kind 6, but with an `ItemChange` and the value of a
                    // `TargetHolder`.
                    val target = (thirdArg as TargetHolder).value
                    label = 1
                    if (handler.invoke(target, change, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The lambda's first argument is expected to be a `Pair` of item state and an
                    // extra value. Any other shape fails the cast.
                    val pair = firstArg as Pair<*, *>
                    val state = pair.first as ItemState
                    val extra = pair.second
                    val handler = secondArg as TriHandler
                    val source = (thirdArg as SourceHolder).value
                    label = 1
                    // The extra value is passed as-is and may be null.
                    if (handler.invoke(source, state, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Like kind 8, but the pair carries an `ItemChange` and the holder is a
                    // `TargetHolder`.
                    val pair = firstArg as Pair<*, *>
                    val change = pair.first as ItemChange
                    val extra = pair.second
                    val handler = secondArg as TriHandler
                    val target = (thirdArg as TargetHolder).value
                    label = 1
                    if (handler.invoke(target, change, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            10 -> {
                // The node is read before the label check; only the first-entry path uses it.
                val node = firstArg as ViewRequestNode
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val content = node.contentNode
                    // The request bundles the node, the layout coordinates and the third slot.
                    // Calling it yields the current target bounds or null.
                    val request = BoundsRequest(node, secondArg as LayoutCoords, thirdArg as d)
                    label = 1
                    // Waiting is skipped, and the outcome is `Unit`, when the bounds are null or
                    // the content already counts as fully visible with zero offsets.
                    val bounds = request.invoke() as Bounds?
                    val outcome: Any?
                    if (bounds != null && !ContentNode.isFullyVisible(content, bounds, 0L, 0L, 3)) {
                        // The call is resumed later by the content's animation or cancelled by the
                        // queue logic below. It wraps the intercepted form of this continuation.
                        val call = SuspendedCall(1, Intercepts.intercepted(this))
                        call.setup()
                        val entry = ViewRequest(request, call)
                        val queue = content.requestQueue
                        val entries = queue.entries
                        // The bounds are queried again here. If they are now null, the call is
                        // resumed at once and nothing is queued.
                        val target = request.invoke() as Bounds?
                        if (target == null) {
                            call.resumeWith(Unit)
                        } else {
                            // The cancel handler is built from the queue and this entry.
                            call.onCancel(BoundAction(8, queue, entry))
                            // The scan goes from index `size - 1` down to 0. On an empty queue
                            // `first > last`, the loop is skipped, and the entry goes to index 0.
                            val range = Ranges.until(0, entries.size)
                            val first = range.first
                            var index = range.last
                            var added = false
                            // walks the queued requests from the newest one
                            if (first <= index) {
                                while (true) {
                                    // Queued requests whose bounds are now null are skipped
                                    // without being cancelled.
                                    val current = (entries.content[index] as ViewRequest).bounds.invoke() as Bounds?
                                    if (current != null) {
                                        val overlap = target.intersect(current)
                                        // An overlap equal to the new target means the new bounds
                                        // lie inside this older request. The new entry is placed
                                        // right after it and the scan stops.
                                        if (overlap == target) {
                                            entries.add(index + 1, entry)
                                            added = true
                                            break
                                        }
                                        // If the older bounds are not inside the new target
                                        // either, that entry and every newer one are cancelled.
                                        // For example, with 3 entries and index 1, entries 2 and 1
                                        // are cancelled, in that order.
                                        if (overlap != current) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var last = entries.size - 1
                                            if (last >= index) {
                                                while (true) {
                                                    (entries.content[last] as ViewRequest).call.cancel(cause)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // When no queued request contains the new target, the entry goes to
                            // the front of the queue.
                            if (!added) {
                                entries.add(0, entry)
                            }
                            // The animation is started only if it is not already running, so
                            // several queued requests share one animation.
                            if (!content.animating) {
                                content.startAnimation(0L)
                            }
                        }
                        // The call either suspends, returning the marker, or has already been
                        // resumed. Any non-marker value is normalized to `Unit`.
                        var pending = call.awaitResult()
                        if (pending !== SuspendMarker.COROUTINE_SUSPENDED) {
                            pending = Unit
                        }
                        outcome = pending
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            11 -> {
                // The controller is read before the label check but is used only on first entry.
                val controller = firstArg as ConnectionController
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The config value is pushed into the controller before its state is turned
                    // into a flow.
                    controller.update((secondArg as ConnectionConfig).value)
                    val flow = Flows.asFlow(controller.state)
                    val collector = Collector(0, thirdArg as StateListener)
                    label = 1
                    // `collect` returns only when the flow completes, so this body stays suspended
                    // for as long as the state is collected.
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            12 -> {
                // The owner and its settings are read on both entry paths, because the apply step
                // below needs them after a resume.
                val owner = secondArg as SelectionHandler
                val settings = owner.settings
                var error: Throwable? = null
                var entry: CatalogItem? = null
                var response: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The catalog entry saved before the fetch is restored here.
                    entry = firstArg as CatalogItem
                    // A failed fetch is caught into `error` and logged below instead of being
                    // thrown.
                    try {
                        ResultUtils.throwOnFailure(result)
                        response = result
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    // This first check sits outside the `try`, so a failure passed on the very
                    // first entry still propagates.
                    ResultUtils.throwOnFailure(result)
                    try {
                        // The selection index picks the catalog item. An out-of-range index or a
                        // failed cast is caught into `error`, and `fetch` is then never called.
                        entry = (settings.value as Catalog).items.get((thirdArg as SelectionArgs).index()) as CatalogItem
                        val api = owner.api
                        val refId = entry.ref.id
                        // The entry is saved before suspending so the resume path can rebuild it.
                        firstArg = entry
                        label = 1
                        response = api.fetch(refId, this)
                        if (response === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // The catalog items are re-read after the fetch, so the selection is applied to
                // the settings' current value.
                if (error == null) {
                    try {
                        val reply = response as ApiResponse
                        val items = (settings.value as Catalog).items
                        // `entry` is non-null here: both entry paths assign it before `response`
                        // can be set without an error.
                        val entryId = entry!!.id
                        owner.applySelection((reply.body as ResponseBody).data, entryId, items)
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    val tag = LogTag.GENERAL
                    // Error logging needs an initialized logger. Otherwise the illegal state is
                    // reported, and if that returns, the body returns null.
                    if (LoggerHolder.logger == null) {
                        Errors.illegalState("logger must be initialized first")
                        return null
                    }
                    // Every error from lookup, fetch or apply ends up here as a single `ERROR` log
                    // entry.
                    Logging.log(LogLevel.ERROR, tag, error, null)
                }
                return Unit
            }

            13 -> {
                val request = thirdArg as SyncRequest
                val controller = secondArg as SyncController
                val settings = controller.settings
                if (label != 0) {
                    // Labels 1 and 3 are final steps. After `syncNow` or `handleDisabled` resumes,
                    // the body just returns `Unit`.
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    // Label 2 is the refresh dispatch, and after it the body falls through to the
                    // mode check.
                    if (label != 2) {
                        if (label == 3) {
                            ResultUtils.throwOnFailure(result)
                            return Unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The request is recorded and loading is switched on before the immediate and
                    // deferred paths split.
                    controller.request = request
                    controller.setLoading(true)
                    // An immediate request only awaits `syncNow`; no background block is launched
                    // and no refresh is dispatched.
                    if (request.immediate) {
                        firstArg = null
                        label = 1
                        if (controller.syncNow(this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // The deferred path launches `SyncBlock` in the scope from `firstArg`, then
                    // clears the slot so the scope is not held across the suspension.
                    Coroutines.launch(firstArg as TaskScope, null, null, SyncBlock(controller, null, 2), 3)
                    firstArg = null
                    label = 2
                    // The refresh action is dispatched and awaited before the mode is read.
                    if ((settings as SettingsStore).dispatch(RefreshAction.INSTANCE, this) === suspended) {
                        return suspended
                    }
                }
                // The mode is read from the settings flow after the refresh, so it reflects any
                // change that refresh made.
                val mode = ((settings as SettingsStore).syncState.flow.value as SyncSettings).mode
                when (mode) {
                    // Only the non-`Disabled` branch here sets loading to false and posts
                    // `COMPLETED`; the `Disabled` branch just awaits `handleDisabled`.
                    SyncMode.Disabled -> {
                        firstArg = null
                        label = 3
                        if (controller.handleDisabled(this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        controller.setLoading(false)
                        controller.events.post(SyncEvent.COMPLETED)
                    }
                }
                return Unit
            }

            14 -> {
                // This permit is released after the collection ends.
                val permit: Permit = thirdArg as SharedPermit
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // A failure passed on resume is caught so the permit is still released.
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // This first-entry check sits outside the `try`, so a failure passed here
                    // skips the release.
                    ResultUtils.throwOnFailure(result)
                    try {
                        val flow = firstArg as DataFlow
                        val collector = secondArg as ValueCollector
                        label = 1
                        // The collector receives every value of the flow. A throw while collecting
                        // is caught into `failure`.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // released on success and on failure alike
                permit.release()
                // The failure is rethrown only after the release, so the caller still sees it.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }

            15 -> {
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The payload in `thirdArg` is sent as-is. `firstArg` is cleared first because
                    // this body never reads it.
                    val sender = secondArg as Sender
                    try {
                        firstArg = null
                        label = 1
                        if (sender.send(thirdArg, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failed send is turned into a failure value instead of being thrown.
                val attempt: Any = if (failure == null) Unit else ResultFailure(failure)
                // On success the outcome wraps `Unit`; on failure it wraps `SendFailed` holding
                // the caught exception. A send error therefore comes back as a value.
                val value: Any = if (attempt !is ResultFailure) {
                    Unit
                } else {
                    SendFailed(Results.exceptionOf(attempt))
                }
                return SendOutcome(value)
            }

            16 -> {
                val ref: FloatRef
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The same `FloatRef` is restored on resume, so the value is written to the
                    // object that supplied the velocity.
                    ref = firstArg as FloatRef
                    ResultUtils.throwOnFailure(result)
                    response = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = firstArg as ScrollScope
                    val handler = secondArg as FlingHandler
                    ref = thirdArg as FloatRef
                    // The ref works in both directions: its value is the starting velocity, and
                    // the fling result is written back into it.
                    val velocity = ref.value
                    firstArg = ref
                    label = 1
                    // The fling runs against the scroll scope passed in as the lambda's first
                    // argument.
                    response = handler.fling(scope, velocity, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // Any `Number` result is narrowed to `Float`. For example, a fling result of
                // `120.0` leaves the ref holding `120f`.
                ref.value = (response as Number).toFloat()
                return Unit
            }

            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val components = firstArg as SessionComponents
                    val client = components.client
                    val config = components.config
                    val request = secondArg as SessionRequest
                    // Another `CoroutineTask` is passed into the session block as its parent.
                    val parent = thirdArg as CoroutineTask
                    label = 1
                    // The session block runs inside a supervisor scope, and this body resumes once
                    // that scope returns.
                    if (SupervisorScopes.supervisorScope(SessionBlock(request, client, parent, config, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            18 -> {
                val items = thirdArg as ArrayList<*>
                val repository = secondArg as DownloadRepository
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // `ERROR` marks the items failed without suspending. `NOT_AVAILABLE` runs the
                    // download block on IO. Any other status does nothing.
                    when (firstArg as DownloadStatus) {
                        DownloadStatus.ERROR -> repository.markFailed(items)
                        DownloadStatus.NOT_AVAILABLE -> {
                            // The block gets the repository and the item list.
                            val block = DownloadBlock(repository, items, null, 8)
                            label = 1
                            if (Coroutines.withContext(IoDispatcher.INSTANCE, block, this) === suspended) {
                                return suspended
                            }
                        }
                        else -> {}
                    }
                }
                return Unit
            }

            19 -> {
                val items = thirdArg as List<*>
                val repository = secondArg as DownloadRepository
                val event = firstArg as DownloadEvent
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val error = event.error
                    // An error id of -1 restarts the items (label 1). An id of -3 removes them
                    // (label 2). A null error or any other id ends without a call.
                    if (error != null && error.id == -1) {
                        label = 1
                        if (repository.restart(items, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val otherError = event.error
                        if (otherError != null && otherError.id == -3) {
                            label = 2
                            if (repository.remove(items, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    // Both resume labels end the same way, so no step follows either call.
                    if (label != 1 && label != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
                return Unit
            }

            20 -> {
                val worker = thirdArg as DownloadWorker
                // `task` and `step` rebuild the loop position that the locals held before the
                // suspension; `label` tells which step comes next.
                var task: DownloadTask? = null
                var step: Int
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    // Label 1 resumes after `nextTask`, and the resumed value is the new task,
                    // which may be null.
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        task = result as DownloadTask?
                        step = 1
                    }
                    // Labels 2 and 3 take the task back from `firstArg`, where it was saved before
                    // those suspensions.
                    2 -> {
                        task = firstArg as DownloadTask?
                        ResultUtils.throwOnFailure(result)
                        step = 2
                    }
                    3 -> {
                        task = firstArg as DownloadTask?
                        ResultUtils.throwOnFailure(result)
                        step = 3
                    }
                    // Label 4 resumes after `runTask` and starts the loop over at step 0.
                    4 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loop is left only by returning: on cancellation, on a null task, or when a
                // step suspends.
                while (true) {
                    when (step) {
                        0 -> {
                            // waits until no task is active, then takes the next one
                            while (true) {
                                // Cancellation is checked before the active task, so a cancelled
                                // worker returns `Unit` even while a task is still active.
                                if (worker.cancelled) {
                                    return Unit
                                }
                                if (worker.activeTask == null) {
                                    break
                                }
                            }
                            // Both slots are cleared before suspending; nothing has to be restored
                            // at label 1.
                            firstArg = null
                            secondArg = null
                            label = 1
                            val next = worker.nextTask(this)
                            if (next === suspended) {
                                return suspended
                            }
                            task = next as DownloadTask?
                            step = 1
                        }
                        1 -> {
                            // The task is marked active before the queue sync, so the step 0 wait
                            // of the next round blocks until `activeTask` is cleared.
                            worker.activeTask = task
                            firstArg = task
                            label = 2
                            // The queue items are taken from the store's downloads state as it is
                            // at this moment.
                            val items = kotlin.collections.a.c((worker.store.downloadsState.flow.value as DownloadsState).queue.items)
                            // The worker block runs on the main dispatcher with those items; its
                            // result is ignored.
                            val synced = Coroutines.withContext(MainDispatchers.main, WorkerBlock(worker, items, null, 14), this)
                            if (synced === suspended) {
                                return suspended
                            }
                            step = 2
                        }
                        2 -> {
                            // Retries reset to 3 on each pass through step 2, including the final
                            // pass where the task is null.
                            worker.retries = AtomicInteger(3)
                            // A null task ends the worker. `activeTask` was already set to that
                            // null at step 1.
                            if (task == null) {
                                return Unit
                            }
                            val foreground = worker.foregroundInfo
                            firstArg = task
                            // The task and worker are kept in the slots across the foreground
                            // update.
                            secondArg = worker
                            label = 3
                            val params = worker.b
                            val updater = params.e
                            val context = worker.a
                            val id = params.a
                            val executor = updater.taskExecutor.serialExecutor
                            val block = ForegroundUpdateBlock(updater, id, foreground, context, 4)
                            // The foreground update is submitted to the updater's serial executor,
                            // wrapped as a future, and awaited.
                            val updated = Futures.await(FutureAdapter.getFuture(f5(6, executor, "setForegroundAsync", block)), this)
                            if (updated === suspended) {
                                return suspended
                            }
                            step = 3
                        }
                        3 -> {
                            firstArg = null
                            secondArg = null
                            label = 4
                            // `task!!` cannot fail here: step 2 returns on a null task before step
                            // 3 is reached.
                            if (worker.runTask(task!!, this) === suspended) {
                                return suspended
                            }
                            // After the task has run, the loop goes back to waiting for
                            // `activeTask` to clear and fetches the next task.
                            step = 0
                        }
                    }
                }
            }

            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val session = firstArg as DragSession
                    val block = secondArg as DragBlock
                    val node = thirdArg as DraggableNode
                    // The session and the node are combined into one action, which is handed to
                    // the drag block.
                    val action = BoundAction(28, session, node)
                    label = 1
                    if (block.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            22 -> {
                val node = secondArg as DraggableNode
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = firstArg as TaskScope
                    val onStopped = node.onDragStopped
                    // The stop velocity is scaled by -1.0 when the direction is reversed,
                    // otherwise by 1.0.
                    val velocity = (thirdArg as DragStopped).velocity
                    val scaled = VelocityMath.scale(if (node.reverseDirection) -1.0F else 1.0F, velocity)
                    val axis = node.axis
                    // Only one axis is kept: `y` for `Vertical`, `x` otherwise. For example, a
                    // velocity of (0, 300) on a reversed vertical node gives -300.
                    val value = if (axis == DragAxis.Vertical) VelocityMath.yOf(scaled) else VelocityMath.xOf(scaled)
                    label = 1
                    // The stop callback receives the scope from the lambda's first argument and
                    // the single-axis value.
                    if (onStopped.invoke(scope, value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            23 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val items = firstArg as List<*>
                    val player = thirdArg as Player
                    // `index` counts items until one has the player's current id. `currentId()` is
                    // called again for each item.
                    var index = 0
                    val iterator = items.iterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            val id = (iterator.next() as PlaylistItem).id
                            if (id != player.currentId()) {
                                index++
                                continue
                            }
                        } else {
                            // If no item matches, the index becomes -1 and no scroll happens. For
                            // example, with ids [a, b, c] and current b, the index is 1 and the
                            // list scrolls to 1.
                            index = -1
                        }
                        if (index > -1) {
                            val controller = secondArg as PlaylistController
                            label = 1
                            // Only the first matching item is used; the loop breaks right after
                            // this call.
                            if (controller.scrollTo(index, this) === suspended) {
                                return suspended
                            }
                        }
                        break
                    }
                } else {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
                return Unit
            }

            24 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = firstArg as TaskScope
                    val action = secondArg as ScopedAction
                    val input = thirdArg as ActionInput
                    // The scope slot is cleared before suspending, so this object does not hold
                    // the scope during the action.
                    firstArg = null
                    label = 1
                    if (action.invoke(scope, input, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            25 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = firstArg as EventSink
                    val request = secondArg as EventRequest
                    label = 1
                    // Same shape as kind 1, but emitting an `EventRequest`.
                    if (sink.emit(request, this) === suspended) {
                        return suspended
                    }
                }
                // The optional callback fires only after `emit` finishes.
                val callback = thirdArg as CompletionCallback?
                if (callback != null) {
                    callback.onComplete()
                }
                return Unit
            }

            26 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = firstArg as TaskScope
                    // The update block gets the updater, the list and the outer scope.
                    val block = UpdateBlock(secondArg as ListUpdater, thirdArg as List<*>, scope, null, 3)
                    label = 1
                    // The body resumes only after the scope and everything started inside it have
                    // completed.
                    if (ScopeBuilders.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            27 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    response = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The preference data flow is read once; `firstOrNull` yields the first
                    // snapshot, or null if the flow ends empty.
                    val data = (firstArg as PreferenceStore).dataStore.data
                    label = 1
                    response = FlowTerminals.firstOrNull(data, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // falls back to the default when nothing is stored
                var value = thirdArg
                // A null snapshot and a missing key both leave `value` as `thirdArg`. A stored
                // value replaces it.
                val snapshot = response as PreferenceSnapshot?
                if (snapshot != null) {
                    val stored = snapshot.get(secondArg as PreferenceKey)
                    if (stored != null) {
                        value = stored
                    }
                }
                return value
            }

            28 -> {
                val response: Any?
                if (label != 0) {
                    // Unlike the other bodies, an unexpected label does not return early: the
                    // illegal state is reported and the body then returns null through `response`.
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        response = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val store = (firstArg as PreferenceStore).dataStore
                    // The key comes from `secondArg` and the value from `thirdArg` as a nullable
                    // `Long`. A null value is passed on to the write as null.
                    val write = PreferenceWrite(secondArg as PreferenceKey, thirdArg as Long?, null, 4)
                    label = 1
                    // There is no suspension check: `updateData`'s result, the suspension marker
                    // included, is returned directly, so a suspension still reaches the caller.
                    response = store.updateData(EditBlock(write, null, 1), this)
                }
                return response
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The app-event source is a shared instance.
                    val events = AppEvents.INSTANCE
                    label = 1
                    // The body waits for the app-started event before touching the arguments.
                    if (events.awaitEvent(AppEvent.APP_STARTED, this) === suspended) {
                        return suspended
                    }
                }
                // The casts follow the slot order set by the `Context` constructor: context in
                // `secondArg`, the two strings in `firstArg` and `thirdArg`.
                StartupHandler.INSTANCE.onAppStarted(secondArg as Context, firstArg as String, thirdArg as String)
                return Unit
            }
        }
    }
}

/*
 * Dispatches many unrelated small tasks through one zero-argument function object. The integer tag
 * chosen at construction selects a branch of invoke, and the payload is cast to whatever type that
 * branch needs. Branches cover animation visibility checks, a debuggable-flag lookup, view bounds,
 * event-database reads, deletes and writes with logged failures, URL query building, layout
 * invalidation and a background worker's send cycle. Branch 17 builds another instance with tag 2
 * to read the debuggable flag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import android.app.Application
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.node.LayoutNode
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker
import java.net.URLEncoder

/**
 * Tag and payload must match: a payload of another type makes the cast in that branch throw
 * ClassCastException, and any tag outside 0 to 22 falls to the VectorPainter branch.
 */
public class TaggedLambda(
    public val tag: Int,
    public val payload: Any?,
) : LambdaBase(0),
    () -> Any? {
    override fun invoke(): Any? =
        when (tag) {
            // Tag 0 does nothing and returns Unit.
            0 -> Unit
            1 -> {
                // True only when both the current and the target phase are PostExit; if only one
                // of them is PostExit, the result is false.
                val state = payload as AnimatedState<*>
                state.currentState() == VisibilityPhase.PostExit &&
                    state.targetState.value == VisibilityPhase.PostExit
            }
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            2 -> (((payload as MutationGuard).flag as Application).applicationInfo.flags and 2) != 0
            3 -> {
                (payload as CanvasWrapper).updateState(false)
                Unit
            }
            4 -> {
                // Returns a Bounds value: either the view's own bounds or one built from a size
                // converted to pixels with the view's density.
                val anchor = payload as ViewAnchor
                val view = anchor.view
                if (TransitionOffset.areEqual(0L, 0L)) {
                    ViewGeometry.boundsOf(view)
                } else {
                    val size = CommonUtils.densityOf(view.context).toPixels(ViewGeometry.toSizeUnits(0L))
                    Bounds(0L, size)
                }
            }
            5 -> {
                (payload as ScreenChannel).currentValue()
            }
            6 ->
                try {
                    // Reads through the database accessor; a RuntimeException is logged and turned
                    // into a null result instead of propagating.
                    GalvenorCore.galvenorDb.w().w()
                } catch (e: RuntimeException) {
                    LoggerHolder.logError("Error reading from database", payload as GalvenorCore, e)
                    null
                }
            7 -> {
                try {
                    val event = payload as Event
                    // The delete by transactionId runs under the GalvenorCore lock; the debug line
                    // is logged only if the delete did not throw.
                    synchronized(GalvenorCore) {
                        GalvenorCore.galvenorDb.x().h(event.transactionId)
                    }
                    LoggerHolder.logDebug(
                        GalvenorCore,
                        "Event " + event.eventType.operation + ";" + event.transactionId + " was deleted from queue",
                    )
                } catch (e: RuntimeException) {
                    LoggerHolder.logError("Error deleting item from database", GalvenorCore, e)
                }
                Unit
            }
            8 -> {
                try {
                    // Writes the Configuration payload; a RuntimeException is logged and the
                    // branch still returns Unit, so callers cannot tell whether the write
                    // happened.
                    GalvenorCore.galvenorDb.w().C(payload as Configuration)
                } catch (e: RuntimeException) {
                    LoggerHolder.logError("Error writing object configuration to the database", GalvenorCore, e)
                }
                Unit
            }
            // Builds a query string with each key and value URL-encoded as UTF-8, in the map's
            // insertion order. The "?" prefix is always added, so an empty map gives just "?"; for
            // example, {q="a b", n="1"} gives "?q=a+b&n=1".
            9 ->
                (payload as LinkedHashMap<String, String>)
                    .entries
                    .map { (key, value) ->
                        "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
                    }.joinToString(separator = "&", prefix = "?")
            10 -> {
                (payload as WebViewPrewarmer).release()
                Unit
            }
            11 -> {
                val context = ((payload as CanvasWrapper).view as View).context
                // Returns the input method service looked up from the context of the view held by
                // the CanvasWrapper.
                context.getSystemService("input_method") as InputMethodManager
            }
            // True only for positive Int payloads; zero and negatives give false.
            12 -> (payload as Int) > 0
            13 -> {
                // Flags the measure delegate and, when present, the lookahead delegate as needing
                // an update; a null lookahead delegate is skipped.
                val delegate = (payload as LayoutNode).q()
                delegate.measureDelegate.needsUpdate = true
                delegate.lookaheadDelegate?.needsUpdate = true
                Unit
            }
            14 -> {
                val animation = payload as ItemAnimation
                // Cancels the job only when the animation is not running; a running animation
                // keeps its job, and a null job is skipped.
                if (!(animation.isRunning.value as Boolean)) {
                    animation.job?.cancel()
                }
                Unit
            }
            15 -> {
                // Logs the call against the SDK payload and returns a fixed version string.
                LoggerHolder.logDebug(payload as GalvenorSdk, "getSdkVersion")
                "2.15.3"
            }
            16 -> {
                // Runs one send cycle and maps it to a WorkResult. The result is success when
                // nothing is left to send and retry when events remain in the database. It is
                // failure when configuration is missing, when the tracker was stopped, or when any
                // exception is thrown.
                val worker = payload as GalvenorOneTimeEventWorker
                val tracker = worker.e.value as WorkerTracker
                val context = worker.a_6
                LoggerHolder.logInfo(tracker, "Start working...")
                val result: WorkResult =
                    try {
                        GalvenorSdk.initialize(context)
                        val configuration = GalvenorCore.loadConfiguration()
                        // Sending goes ahead only when initialization is not pending and a
                        // configuration was loaded; otherwise the branch logs a warning and fails.
                        if (!InitializationState.isPending() && configuration != null) {
                            val events = GalvenorCore.loadEvents()
                            if (events.isEmpty()) {
                                LoggerHolder.logInfo(tracker, "Events list is empty")
                                // With no loaded events, the pending query decides the result: an
                                // empty list means success, while a non-empty one means some
                                // events cannot be sent yet, so the worker retries.
                                if ((SafeRunners.shared.runOrDefault(EmptyListHolder.instance, DbLambdas.pendingEventsQuery) as List<*>).isEmpty()) {
                                    WorkSuccess()
                                } else {
                                    LoggerHolder.logInfo(
                                        tracker,
                                        "Database contains events that can't be sent right now. Worker will restart",
                                    )
                                    WorkRetry()
                                }
                            } else {
                                LoggerHolder.logDebug(worker, "Will be sent " + events.size)
                                SafeRunners.shared.runOrDefault(
                                    Unit,
                                    SendEventsTask(events, tracker, context, configuration, worker, 2),
                                )
                                // A tracker that stopped during sending reports failure; otherwise
                                // a null or empty pending list means success, and any remaining
                                // events cause a retry.
                                if (tracker.stopped) {
                                    WorkFailure()
                                } else {
                                    val remaining =
                                        SafeRunners.shared.runOrDefault(EmptyListHolder.instance, DbLambdas.pendingEventsQuery) as List<*>?
                                    if (remaining != null && remaining.isNotEmpty()) WorkRetry() else WorkSuccess()
                                }
                            }
                        } else {
                            LoggerHolder.logWarning(worker, "Configuration was not initialized")
                            WorkFailure()
                        }
                    } catch (e: Exception) {
                        // Any Exception from initialization, loading or sending is logged and
                        // reported as failure.
                        LoggerHolder.logError("Failed events work", worker, e)
                        WorkFailure()
                    }
                result
            }
            17 -> {
                // Computes the debuggable flag by running the tag 2 branch on the app module's
                // application holder, with false as the fallback, before the service task is
                // launched in the SDK scope.
                val appModule = SdkComponents.appModule
                CurrentSegmentationSettingsStorage.isDebuggable =
                    SafeRunners.shared.runOrDefault(false, TaggedLambda(2, appModule.applicationHolder)) as Boolean
                CoroutineUtils.launch(GalvenorSdk.scope, null, null, SdkSuspendLambda(payload as InAppService, null, 14), 3)
            }
            18 -> (payload as NestedScrollConnector).current
            19 -> (payload as ObjectListView).snapshot()
            20 -> {
                val mapper = payload as SemanticsMapper
                // The cached position is cleared before dispatch, and the trace section is ended
                // in finally even if dispatch throws, keeping begin and end paired.
                mapper.cachedPositionInformation = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    mapper.dispatchOnPositioned()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            21 -> {
                val layoutState = (payload as SectionItem).layoutState()
                val node = layoutState.node
                val version = (node.o() as ShowcaseLinePromoEpisodes).snapshot.version
                // The work below runs only when the node's snapshot version differs from the last
                // version recorded in the layout state.
                if (layoutState.lastVersion != version) {
                    val items = layoutState.items
                    val values = items.values
                    val metadata = items.metadata
                    // lastIndex is the index of the last metadata word the scan visits; with fewer
                    // than two words it is negative and the scan is skipped.
                    val lastIndex = metadata.size - 2
                    // Walks the occupied slots of the item map and marks each item as invalidated.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before lastIndex and 7 for the word at
                                // lastIndex. With index 3 and lastIndex 5, index - lastIndex is
                                // -2, its inverse is 1, and shifting right by 31 gives 0, so count
                                // is 8. At index 5 the inverse of 0 is -1, which shifts to 1,
                                // giving 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // Each pass tests the lowest byte of the word and then shifts
                                    // the next byte down; a byte below 128 marks the item at slot
                                    // index*8 + j as invalidated.
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(index shl 3) + j] as ItemAnimation).invalidated = true
                                    }
                                    slot = slot shr 8
                                }
                                // A word that yields fewer than 8 slots ends the scan.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // After invalidation, the node is passed to one of two LayoutNode calls,
                    // chosen by whether node.i is set and made only when u() or x() returns false.
                    if (node.i != null) {
                        if (!node.u()) {
                            LayoutNode.o0(node, false, 7)
                        }
                    } else if (!node.x()) {
                        LayoutNode.q0(node, false, 7)
                    }
                }
                Unit
            }
            // Creates an input connection for the session's view with fullEditor false, so it does
            // not act as a full text editor.
            22 -> BaseInputConnection((payload as InputMethodSession).view, false)
            else -> {
                (payload as VectorPainter).j.value = Unit
                Unit
            }
        }
}

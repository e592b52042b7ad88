/*
 * Bundles five suspend tasks in one class; each constructor stores its arguments in generic slots
 * and a numeric kind, and invoke casts the slots back and runs the branch for that kind. Kind 0
 * loads a collection's details and two parts concurrently, then publishes a header event,
 * analytics and a history mark, and clears the loading flag. Kind 1 seeds a gesture tracker's
 * start value and starts tracking. Kind 2 enqueues an in-app message under a mutex and kicks the
 * queue. Kind 3 measures text and pushes a new size into the input field. Any other kind drains a
 * queue against an optional budget and always resets counters and releases the session afterwards.
 */
package valvovia

import androidx.compose.ui.text.TextMeasurer
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The meaning of each slot depends on kind: for kind 1, receiver is the callback, owner the
 * target, firstArg the tracker and secondArg the anchor; for kind 3, owner holds the text and
 * thirdArg the converter.
 */
class MultiTaskLambda private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val owner: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val durationMs: Long,
) {
    constructor(collection: CollectionViewModel, durationMs: Long) :
        this(0, collection, null, null, null, null, durationMs)

    constructor(
        tracker: GestureTracker,
        target: GestureTarget,
        anchor: GestureAnchor,
        durationMs: Long,
        callback: GestureCallback,
    ) : this(1, callback, target, tracker, anchor, null, durationMs)

    constructor(lock: Mutex, inApp: InApp, queue: InAppQueue, durationMs: Long) :
        this(2, queue, lock, null, inApp, null, durationMs)

    constructor(
        measurer: TextMeasurer,
        text: String,
        durationMs: Long,
        previous: PackedSize,
        field: InputFieldState,
        converter: ScaleConverter,
    ) : this(3, field, text, measurer, previous, converter, durationMs)

    /**
     * The budget goes into thirdArg and durationMs is fixed at 0; a null budget later becomes
     * Long.MAX_VALUE, which means no limit.
     */
    constructor(processor: QueueProcessor, budget: Long?) :
        this(4, processor, null, null, null, budget, 0L)

    /**
     * The scope argument is cast per branch: a CoroutineScope for kinds 0 and 2 and a PointerScope
     * for kind 1, while kinds 3 and 4 never read it.
     */
    suspend operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val collection = receiver as CollectionViewModel
                val coroutineScope = scope as CoroutineScope
                // All three tasks are started before any await, so they run concurrently; an
                // exception in any of them surfaces at its await and skips every later step.
                val detailsTask = coroutineScope.async { CollectionDetailsLambda(collection, durationMs, 0)(this) }
                val firstPartTask = coroutineScope.async { CollectionPartLambda(collection, durationMs, 0)(this) }
                val secondPartTask = coroutineScope.async { CollectionPartLambda(collection, durationMs, 1)(this) }
                firstPartTask.await()
                secondPartTask.await()
                // The details must be stored here before they are read for the header, the history
                // mark and the event.
                collection.details = detailsTask.await() as CollectionDetails
                val details = collection.details
                collection.dispatch(CollectionUiEvent(CollectionViewModel.headerOf(details.id, details.title), 2))
                collection.analytics.track(AnalyticsAction.VIEW, collection.screen.name())
                collection.historyTracker.markViewed(
                    ((collection.accountSource as AccountRepository).store.flow.value as AccountState).account.id,
                    ContentType4.Collection,
                    collection.details.id,
                )
                val state = collection.state
                // Compare-and-set retry loop: if another writer changed the state between the read
                // and the write, the copy is rebuilt from the fresh value, so that writer's other
                // fields are kept.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, value.copy(isLoading = false))) break
                }
            }
            1 -> {
                val anchor = secondArg as GestureAnchor
                val target = owner as GestureTarget
                val tracker = firstArg as GestureTracker
                val pointerScope = scope as PointerScope
                tracker.startValue = target.valueAt(anchor, durationMs)
                val callback = receiver as GestureCallback
                tracker.track(
                    GestureStepLambda(target, tracker, callback, pointerScope),
                    TrackerLambda(3, target, tracker, anchor),
                )
            }
            2 -> {
                val queue = receiver as InAppQueue
                val inApp = secondArg as InApp
                val coroutineScope = scope as CoroutineScope
                (owner as Mutex).withLock {
                    coroutineScope.logInfo(
                        "Processing In-App: " + inApp.id + ", Priority: " + inApp.isPriority + ", Delay: " +
                            inApp.delayTime,
                    )
                    val delayTime = inApp.delayTime
                    // A null delay means the message is due at once; for example, a delay of 500
                    // at time T gives showAt = T + 500.
                    val delayMs = delayTime?.value ?: 0L
                    val showAt = System.currentTimeMillis() + delayMs
                    // getAndIncrement gives each queued entry a distinct, increasing sequence
                    // number.
                    queue.pending.put(QueuedInApp(inApp, showAt, queue.sequence.getAndIncrement(), durationMs))
                    queue.processQueue()
                }
            }
            3 -> {
                val converter = thirdArg as ScaleConverter
                val text = owner as String
                val field = receiver as InputFieldState
                val measurer = firstArg as TextMeasurer
                // Empty text or an unspecified size skips measuring; a null result leaves the
                // field untouched.
                val measured = if (text.length == 0 || PackedSize.isUnspecified(durationMs)) {
                    null
                } else {
                    withContext(measurer.context) {
                        ContextTaskLambda(measurer, TextMeasureLambda(durationMs, text, measurer), 12)(this)
                    }
                } as PackedSize?
                if (measured != null) {
                    val packed = measured.packedValue
                    // The packed value holds two ints: the high and the low 32 bits.
                    val converted = androidx.datastore.preferences.protobuf.n.a(
                        converter.convert((packed shr 32).toInt()),
                        converter.convert((packed and 0xffffffffL).toInt()),
                    )
                    // The field is only updated if the size really changed, the field text still
                    // equals the measured text and the converter is the same instance; otherwise
                    // the measurement, taken across a suspension, no longer applies.
                    if (!PackedSize.isSame(converted, secondArg as PackedSize) &&
                        field.currentState().value.text == text &&
                        converter === field.converter
                    ) {
                        field.onChange.invoke(InputFieldState.withSize(field.currentState().value, converted))
                        // Storing the new size lets later comparisons start from it.
                        field.lastSize = PackedSize(converted)
                    }
                }
            }
            else -> {
                val processor = receiver as QueueProcessor
                try {
                    (processor.initTask.value as Deferred<*>).await()
                    val remaining = LongHolder()
                    val budget = thirdArg as Long?
                    remaining.value = budget ?: Long.MAX_VALUE
                    val counter = IntHolder(0)
                    // Each step reports what it spent, and that is subtracted from the remaining
                    // budget; for example, a budget of 1000 and a step spending 300 leave 700. The
                    // loop ends only when the queue is empty.
                    while (!(processor.queue.items as LinkedList<*>).isEmpty()) {
                        val before = remaining.value
                        val spent = CoroutineScopes.runScoped(DrainStepLambda(remaining, processor, counter)) as Number
                        remaining.value = before - spent.toLong()
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so it reaches the caller; any other exception is
                    // printed and ends the drain.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                } finally {
                    // Runs on every exit, cancellation included, so the counters return to zero
                    // and the session is released once.
                    QueueCounters.queued.set(0)
                    QueueCounters.processed.set(0)
                    processor.session.release()
                }
            }
        }
    }
}

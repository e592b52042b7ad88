@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.fuseSharedFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.Symbol

// kotlinx keeps these two marks private to its own StateFlow; NONE is the one ClaimGate sets.
private val NONE = ClaimGate.EMPTY_MARKER
private val PENDING = Symbol("PENDING")

@OptIn(InternalCoroutinesApi::class)
class StateFlowImpl(
    initialState: Any // T | NULL
) : AbstractSharedFlow<ClaimGate>(), MutableStateFlow<Any?>, CancellableFlow<Any?>, FusibleFlow<Any?> {

    private val _state = atomic(initialState)

    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    override var value: Any? // T
        get() {
            val state = _state.value
            // Null is stored as NULL, so a null expectedState in updateState can mean "no
            // expectation" for plain sets.
            return if (state === NULL) null else state
        }

        set(value) { updateState(null, value ?: NULL) }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean { // T
        return updateState(expect ?: NULL, update ?: NULL)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<ClaimGate?>?
        synchronized(this) {
            val oldState = _state.value
            // compareAndSet turns a null expect into NULL, so the value is still checked. Only
            // set() passes null here.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        // Fire value updates outside of the lock, looping until no further update came in
        while (true) {
            // Mark every collector as pending, resuming the ones that are suspended
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val slotState = slot.state
                    while (true) {
                        // A null slot state means the slot is free. NONE becomes PENDING. Any
                        // other value is a suspended collector, which is reset to NONE and
                        // resumed.
                        val current = slotState.get() ?: break
                        if (current === PENDING) break
                        if (current === NONE) {
                            if (slotState.compareAndSet(current, PENDING)) break
                        } else if (slotState.compareAndSet(current, NONE)) {
                            (current as CancellableContinuationImpl<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun createSlot(): ClaimGate = ClaimGate()
    override fun createSlotArray(size: Int): Array<ClaimGate?> = arrayOfNulls(size)

    override val replayCache: List<Any?>
        get() = listOf(value)

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    /**
     * Setting the value never suspends or buffers, so this always succeeds.
     */
    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted T | NULL
            // The loop is only left by cancellation or by an exception
            while (true) {
                val newState = _state.value
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                if (oldState == null || oldState != newState) { // old == null on first iteration, but new can be null, too!
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // A pending update is taken right away, otherwise suspend until one arrives
                if (slot.state.getAndSet(NONE)!! !== PENDING) {
                    // If an updater marked the slot PENDING before the continuation could be
                    // stored, resume at once so that update is not missed.
                    suspendCancellableCoroutine<Unit> { cont ->
                        while (!slot.state.compareAndSet(NONE, cont)) {
                            if (slot.state.get() !== NONE) {
                                cont.resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
        } finally {
            // The slot is released on cancellation as well, since the loop never returns normally.
            freeSlot(slot)
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // A state flow already keeps only the latest value, so a buffer of 0 or 1, or the default,
        // with DROP_OLDEST changes nothing.
        return if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST /* default */) {
            this
        } else {
            fuseSharedFlow(context, capacity, onBufferOverflow)
        }
    }

}

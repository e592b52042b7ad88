/*
 * Flow collector with two modes, fixed by the constructor that builds it. In mode 0 each emitted
 * value cancels and joins the job launched for the previous value, then launches block for the new
 * value in the given scope, so only the latest value's block keeps running. In mode 1 each value
 * is an IntArray, and the downstream collector receives the set of keys whose tracked positions
 * differ from the last array. The keys and indices fields hold the scope and block in mode 0, and
 * the names and positions in mode 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class ScopedFlowCollector : FlowCollector<Any?> {

    /**
     * 0 selects cancel-and-relaunch and 1 selects key diffing. keys and indices are cast according
     * to the mode, so their runtime types must match it.
     */
    val mode: Int
    /** The value kept between emits: the running block's job (mode 0), the last array (mode 1). */
    val state: Ref.ObjectRef<Any?>
    val collector: FlowCollector<Any?>
    val keys: Any
    val indices: Any

    constructor(state: Ref.ObjectRef<Any?>, scope: CoroutineScope, block: suspend FlowCollector<Any?>.(Any?) -> Unit, collector: FlowCollector<Any?>) {
        this.mode = 0
        this.state = state
        this.collector = collector
        this.keys = scope
        this.indices = block
    }

    constructor(state: Ref.ObjectRef<Any?>, collector: FlowCollector<Any?>, keys: Array<String>, indices: IntArray) {
        this.mode = 1
        this.state = state
        this.collector = collector
        this.keys = keys
        this.indices = indices
    }

    // Emits all keys on the first call, afterwards only the keys whose tracked values changed.
    suspend fun emitChangedKeys(value: IntArray) {
        val keys = keys as Array<String>
        val prev = state.element
        if (prev == null) {
            collector.emit(keys.toSet())
        } else {
            val indices = indices as IntArray
            val changed = ArrayList<String>()
            for (j in keys.indices) {
                val prevArray = state.element ?: throw IllegalStateException("Required value was null.")
                val prevArr = prevArray as IntArray
                // Example: keys [a, b] with indices [0, 2], previous [1, 5, 7] and new [1, 6, 8]
                // compares positions 0 and 2 and emits {b}. A position beyond either array throws.
                val i = indices[j]
                val prevVal = prevArr[i]
                val newVal = value[i]
                if (prevVal != newVal) {
                    changed.add(keys[j])
                }
            }
            if (changed.isNotEmpty()) {
                collector.emit(changed.toSet())
            }
        }
        // Stored even when nothing changed, so the next comparison is made against this array.
        state.element = value
    }

    override suspend fun emit(value: Any?) {
        if (mode != 0) {
            emitChangedKeys(value as IntArray)
            return
        }

        val prevJob = state.element as Job?
        if (prevJob != null) {
            prevJob.cancel(ChildCancelledException()) // "Child of the scoped flow was cancelled"
            // join waits until the old block has finished cancelling before the new one is
            // launched.
            prevJob.join()
        }
        @Suppress("UNCHECKED_CAST")
        val block = indices as suspend FlowCollector<Any?>.(Any?) -> Unit
        // UNDISPATCHED runs the block on the current thread up to its first suspension before emit
        // returns.
        state.element = (keys as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
            block(collector, value)
        }
    }
}

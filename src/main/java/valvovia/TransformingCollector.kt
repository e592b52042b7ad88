@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * The collector that [TransformingFlow] wraps around the downstream one, in three forms:
 * - made with a [ChangeFlag] first, it drops values while the block (a suspend predicate) returns
 *   true; after its first false, marked in the flag, every value passes without calling it again;
 * - made with the block first, it passes values while the block (a suspend predicate) returns
 *   true, and at the first false it aborts the collection with itself as the owner;
 * - made with the downstream collector first, it runs the block (a suspend action) on each value
 *   and then passes the value on.
 */
class TransformingCollector private constructor(
    private val downstream: FlowCollector<Any?>,
    private val block: Function2<*, *, *>,
    private val flag: ChangeFlag?,
    private val kind: Int,
) : FlowCollector<Any?> {

    constructor(flag: ChangeFlag, downstream: FlowCollector<Any?>, predicate: Function2<*, *, *>) :
        this(downstream, predicate, flag, 0)

    constructor(predicate: Function2<*, *, *>, downstream: FlowCollector<Any?>) :
        this(downstream, predicate, null, 1)

    constructor(downstream: FlowCollector<Any?>, action: Function2<*, *, *>) :
        this(downstream, action, null, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val dropped = flag!!
                if (dropped.emitted) {
                    downstream.emit(value)
                } else if (!(block as suspend (Any?) -> Boolean).invoke(value)) {
                    dropped.emitted = true
                    downstream.emit(value)
                }
            }
            1 -> {
                if ((block as suspend (Any?) -> Boolean).invoke(value)) {
                    downstream.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            else -> {
                (block as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(value)
            }
        }
    }
}

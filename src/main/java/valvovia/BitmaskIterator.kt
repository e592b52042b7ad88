/*
 * Emits each index held by a LongBitSet: first those in belowOffset when present, then each set
 * bit of lowBits as offset plus i, then each set bit of highBits as offset plus 64 plus i.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector

suspend fun LongBitSet.emitBits(collector: FlowCollector<Long>) {
    val overflowList = belowOffset
    if (overflowList != null) {
        for (index in overflowList) {
            collector.emit(index)
        }
    }
    for (i in 0..63) {
        if (lowBits and (1L shl i) != 0L) {
            collector.emit(offset + i)
        }
    }
    for (i in 0..63) {
        if (highBits and (1L shl i) != 0L) {
            collector.emit(offset + 64 + i)
        }
    }
}

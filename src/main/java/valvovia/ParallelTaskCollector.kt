/*
 * Combines several flows: each flow is collected in its own coroutine into one shared channel, and
 * the calling loop keeps the latest value per index. The callback fires only after every flow has
 * emitted at least once, then again after each later batch of values. The channel closes when the
 * last collector finishes, which ends the loop. onEmpty may return a destination array that
 * receives a copy; returning null passes the live results array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope.collectParallelTasks(
    tasks: Array<Flow<Any?>>,
    onEmpty: () -> Array<Any?>?,
    flowCollector: FlowCollector<*>,
    callback: suspend (FlowCollector<*>, Array<Any?>) -> Unit
) {
    // edge cases
    val m = tasks.size
    if (m == 0) return

    // every slot holds the sentinel until its task emits for the first time
    val results = arrayOfNulls<Any?>(m)
    results.fill(UNINITIALIZED, 0, m)
    val completeOrder = Channel<IndexedValue<Any?>>(m)
    // Counts the collectors still running; decrementing in finally closes the channel even when a
    // collector fails or is cancelled.
    val completeCount = AtomicInteger(m)
    // collect every task concurrently
    repeat(m) {
        launch {
            try {
                tasks[it].collect { value -> completeOrder.send(IndexedValue(it, value)) }
            } finally {
                if (completeCount.decrementAndGet() == 0) completeOrder.close()
            }
        }
    }

    // wait for values
    var changedIndices = ByteArray(m)
    // Counts slots still holding the sentinel. With two tasks, the first value for index 0 leaves
    // 1, so nothing is emitted; the first value for index 1 leaves 0, and the callback runs.
    var changedCount = m
    var round: Byte = 1
    while (true) {
        // receiveCatching yields null once the channel is closed and drained, which ends the loop.
        var x = completeOrder.receiveCatching().getOrNull() ?: break // await first
        do { // then read all immediate
            val oldValue = results[x.index]
            results[x.index] = x.value
            if (oldValue === UNINITIALIZED) --changedCount
            // A second value for the same index in one round is already stored but ends the drain,
            // so this emission shows it and the next round starts fresh.
            if (changedIndices[x.index] == round) break
            changedIndices[x.index] = round
            val next = completeOrder.tryReceive().getOrNull()?.also { x = it }
        } while (next != null)

        // emit only once every task has produced a value
        if (changedCount == 0) {
            when (val sent = onEmpty()) {
                null -> callback.invoke(flowCollector, results)
                else -> {
                    // Copies all m slots, so the array from onEmpty must hold at least m elements.
                    results.copyInto(sent)
                    callback.invoke(flowCollector, sent)
                }
            }
        }

        // next round
        ++round
    }
}

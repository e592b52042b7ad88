package valvovia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector of an IndexedFlow and keeps the variant's tag (1..12); every
 * value is passed on to the downstream collector.
 */
class IndexedCollector(
    val downstream: FlowCollector<Any?>,
    val tag: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}

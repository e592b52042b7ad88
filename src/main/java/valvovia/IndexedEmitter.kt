package valvovia

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Forwards each value into the shared collector, tagged with this source's index.
 */
public class IndexedEmitter(
    val collector: SendChannel<IndexedValue<Any?>>,
    val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.send(
          IndexedValue(
            index,
            value
          ))
        // lets the other collectors run before the next value
        yield()
    }
}

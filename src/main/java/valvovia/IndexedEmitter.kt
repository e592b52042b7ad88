package valvovia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value into the shared collector, tagged with this source's index.
 */
public class IndexedEmitter(
    val collector: EventFlow2,
    val index: Int
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        collector.send(
          IndexedValue(
            index,
            value
          ))
        // lets the other collectors run before the next value
        ComposerOps.yieldNow()
    }
}

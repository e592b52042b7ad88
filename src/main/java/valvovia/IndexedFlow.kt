package valvovia

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2

/**
 * Each fetch wraps the collector in an IndexedCollector. For example, index 10 gives tag 11, while
 * 11 or -1 gives 12.
 */
class IndexedFlow(
    private val upstream: DataProvider,
    private val index: Int
) : DataProvider {

    override suspend fun fetch(collector: FlowCollector2<Any?>) {
        // Variants 0..10 tag the collector with index + 1, every other variant with 12
        val tag = if (index in 0..10) index + 1 else 12
        upstream.fetch(IndexedCollector(collector, tag))
    }

    /**
     * Collects this flow into the collector; the same as fetch. SeContinuation and
     * SeSuspendContinuation resume through it.
     */
    suspend fun collect(collector: FlowCollector2<Any?>) = fetch(collector)

    /**
     * Sends every value of this flow into the producer's channel. ProducerContinuation resumes
     * through it.
     */
    suspend fun produce(scope: ProducerScope<Any?>) = fetch { scope.send(it) }
}

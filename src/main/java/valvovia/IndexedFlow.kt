package valvovia

/**
 * Each fetch wraps the collector in an IndexedCollector. For example, index 10 gives tag 11, while
 * 11 or -1 gives 12.
 */
class IndexedFlow(
    private val upstream: DataProvider,
    private val index: Int
) : DataProvider {

    override suspend fun fetch(collector: FlowCollector2) {
        // Variants 0..10 tag the collector with index + 1, every other variant with 12
        val tag = if (index in 0..10) index + 1 else 12
        upstream.fetch(IndexedCollector(collector, tag))
    }
}

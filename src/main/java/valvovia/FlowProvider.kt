package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A DataProvider over a flow: fetch collects the flow into the given collector. It is also the
 * flow itself, for callers that collect it directly.
 */
open class FlowProvider(private val flow: Flow<Any?>) : DataProvider, Flow<Any?> by flow {

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetch(flowCollector2: FlowCollector<*>?): Any? {
        flow.collect(flowCollector2 as FlowCollector<Any?>)
        return Unit
    }
}

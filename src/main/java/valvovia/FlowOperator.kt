/*
 * Emits values to a collector from one of four source kinds chosen by kind: a StateSource, a
 * TransformingFlow, a suspend block, or an array of providers that are combined.
 */
package valvovia

import kotlin.coroutines.coroutineContext

class FlowOperator(
    val kind: Int,
    val source: Any
) : DataProvider {
    override suspend fun fetch(collector: FlowCollector2) {
        // kind decides how source is cast, so a source that does not match its kind throws
        // ClassCastException. Any kind other than 0, 1 or 2 is treated as an array of providers.
        when (kind) {
            0 -> (source as StateSource).fetch(TaggedCollector(collector, 2))
            1 -> (source as TransformingFlow).fetch(TaggedCollector(collector, 3))
            2 -> {
                // The block runs against a checked collector whose intercepted continuation is always released
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector2) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                val flows = source as Array<DataProvider>
                FlowUtils.combine(CombineTransform(18, flows), collector, CombineDefaults(3, null), flows)
            }
        }
    }
}

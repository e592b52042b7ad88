/*
 * Forwards fetch to a behaviour chosen by kind: 0 wraps the collector over del, 1 combines del
 * with arg1 through arg2, and any other kind runs del as a TransformingFlow; arg1 and arg2 are
 * cast per kind.
 */
package valvovia

class ChainedFlow(
    private val del: DataProvider,
    private val arg1: Any,
    private val arg2: Any,
    @JvmField val kind: Int,
) : DataProvider {

    override suspend fun fetch(collector: FlowCollector2): Unit = when (kind) {
        0 -> del.fetch(
            InAppEventCollector(1, collector, arg1 as TextValue, arg2)
        )

        1 -> {
            // Kind 1 needs arg1 to be a DataProvider and arg2 a CombineTransform; otherwise the
            // casts throw ClassCastException.
            val flows = arrayOf(del, arg1 as DataProvider)
            FlowUtils.combineFlows(
                FlowMergeMode.DEFAULT,
                collector,
                FlowTransformer(arg2 as CombineTransform, null, 1),
                flows,
            )
        }

        else -> (del as TransformingFlow).fetch(
            InAppEventCollector(5, collector, arg1 as InAppProcessor, arg2 as List<*>)
        )
    }
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbortFlowException

/** The collector of kotlinx flows, under the name this file uses. */
private typealias FlowCollector2 = kotlinx.coroutines.flow.FlowCollector<Any?>

class TransformingFlow<T : Any>(
    val upstream: DataProvider,
    val transform: (T, FlowCollector2) -> Unit,
    val mode: Int,
) : DataProvider, kotlinx.coroutines.flow.Flow<Any?> {
    /** Collecting this flow is the same as fetch, so the flow operators (launchIn, collect) apply. */
    override suspend fun collect(collector: FlowCollector2) = fetch(collector)

    /**
     * Mode selects the collector that wraps the downstream one; any value other than 0 or 1 takes
     * the last branch.
     */
    override suspend fun fetch(collector: FlowCollector2) {
        when (mode) {
            0 -> {
                // A new ChangeFlag per fetch keeps separate collections from sharing state.
                val sharedContext = ChangeFlag(0)
                val delegate = TransformingCollector(sharedContext, collector, transform)
                upstream.fetch(delegate)
            }

            1 -> {
                val delegate = TransformingCollector(transform, collector)
                try {
                    upstream.fetch(delegate)
                } catch (e: AbortFlowException) {
                    // only an abort raised by this collector ends the collection quietly
                    if (e.owner !== delegate) {
                        throw e
                    }
                    // After a quiet abort, cancellation of the calling coroutine is still
                    // rethrown.
                    coroutineContext.ensureActive()
                }
            }

            else -> upstream.fetch(TransformingCollector(collector, transform))
        }
    }
}

package valvovia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Passes each value of source through transform. mode is kept as the callers give it (DialogResolver
 * passes 2); no caller shows another branch.
 */
class TransformedProvider(
    val source: DataProvider,
    val transform: suspend (Any?) -> Any?,
    val mode: Int,
) : FlowProvider(asFlow(source).map(transform))

private fun asFlow(source: DataProvider): Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    if (source is Flow<*>) return source as Flow<Any?>
    return flow {
        source.fetch(this)
    }
}

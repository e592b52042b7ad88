package valvovia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * The block a view model runs for each value of a flow it follows. kind says which view model
 * owner is and what the value updates; completion is not used.
 */
class StateUpdateJob(
    private val owner: Any,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            // ContentViewModel: the value is the safe-mode flag, and autoplay is on only while it
            // is off.
            2 -> {
                val viewModel = owner as ContentViewModel
                viewModel.mutableState.update { it.copy(isAutoPlay = !(value as Boolean)) }
            }
            else -> throw IllegalStateException("kind $kind has no state update")
        }
    }
}

/*
 * Adapts a one-argument suspend block into a suspend function with a CoroutineScope receiver. The
 * receiver passed to invoke is ignored, and cancellation always targets the scope given at
 * construction. The cancel runs only if the block returns normally, because a thrown exception
 * skips it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Runs [block] with [input], then cancels [scope] with the drag-finished signal:
 * the Material one for variant 0, the Foundation one otherwise.
 */
class SignalAfterSuspendLambda(
    private val block: suspend (Any?) -> Unit,
    private val input: Any?,
    private val scope: CoroutineScope,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        when (variant) {
            0 -> {
                block(input)
                val signal = AnchoredDragFinishedSignal()
                // The signal is passed as the cancellation cause.
                scope.cancel(signal)
            }
            else -> {
                block(input)
                val signal = androidx.compose.foundation.gestures.AnchoredDragFinishedSignal()
                scope.cancel(signal)
            }
        }
    }
}

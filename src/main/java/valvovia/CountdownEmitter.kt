/*
 * Emits a countdown into a flow and settles a fling through nested-scroll dispatch.
 */
package valvovia
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.emitCountdown(startValue: Long) {
        // Emits startValue down to 0 inclusive, pausing 1 ms after each value, so 3 gives 3, 2, 1,
        // 0, and a negative start emits nothing.
        for (remainingTime in startValue downTo 0L) {
            emit(remainingTime)
            delay(1L)
        }
    }

// Pre-fling dispatch, own fling, then post-fling dispatch; returns the velocity consumed overall.
internal suspend fun FlingController.settleFling(velocity: Velocity): Velocity {
    val preConsumed = dispatcher.dispatchPreFling(velocity)
    val available = velocity - preConsumed
    val remaining = performFling(available)
    val postConsumed = dispatcher.dispatchPostFling(available - remaining, remaining)
    return velocity - (remaining - postConsumed)
}

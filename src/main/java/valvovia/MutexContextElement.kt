@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.Latch
import androidx.compose.runtime.MonotonicFrameClock

class MutexContextElement(
    private val internalMutex: MonotonicFrameClock
) : MonotonicFrameClock {
    private val mutex = Latch()

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // Waits until the latch is opened (a cancelled waiter is removed from its list), then
        // delegates to the wrapped clock
        mutex.await()
        // Reached at once when already open, otherwise after the waiter is resumed.
        return internalMutex.withFrameNanos(onFrame)
    }
}

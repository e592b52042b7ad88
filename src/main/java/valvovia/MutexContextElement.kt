package valvovia

import kotlinx.coroutines.suspendCancellableCoroutine

class MutexContextElement(
    private val internalMutex: em9
) : em9 {
    private val mutex = eb0()

    override suspend fun <R> g(onFrame: (Long) -> R): R {
        // Waits until the latch is opened, then delegates to the wrapped element
        val isOpen = synchronized(mutex.c) { mutex.b }
        if (!isOpen) {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(mutex.c) {
                    mutex.d.add(continuation)
                }
                // A cancelled waiter is removed so the list never keeps dead continuations.
                continuation.invokeOnCancellation {
                    synchronized(mutex.c) {
                        mutex.d.remove(continuation)
                    }
                }
            }
        }
        // Reached at once when already open, otherwise after the waiter is resumed.
        return internalMutex.g(onFrame)
    }
}

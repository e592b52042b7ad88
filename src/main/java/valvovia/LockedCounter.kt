/*
 * Serves as DataStore's InterProcessCoordinator using only in-process objects. One Mutex guards
 * both lock and tryLock blocks, and an AtomicInteger holds the version. updateNotifications is an
 * empty flow, so it completes without emitting.
 */
package valvovia

import androidx.datastore.core.InterProcessCoordinator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.sync.Mutex

class LockedCounter(name: String) : InterProcessCoordinator {
    val context: Flow<Unit> = emptyFlow()
    val mutex = Mutex()
    val counter = AtomicInteger(0)

    override val updateNotifications: Flow<Unit>
        get() = context

    // Runs the block only trying to take the lock; the block learns whether it got it.
    override suspend fun <T> tryLock(block: suspend (Boolean) -> T): T {
        val lock = mutex
        // tryLock never suspends; the finally unlocks only when this call took the lock.
        val locked = lock.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                lock.unlock(null)
            }
        }
    }

    override suspend fun <T> lock(block: suspend () -> T): T {
        val lock = mutex
        // Waits for the mutex; the finally releases it even when the block throws.
        lock.lock()
        try {
            return block.invoke()
        } finally {
            lock.unlock(null)
        }
    }

    override suspend fun incrementAndGetVersion(): Int {
        // Returns the value after the increment.
        return counter.incrementAndGet()
    }

    override suspend fun getVersion(): Int {
        // Starts at 0 until the first increment.
        return counter.get()
    }
}

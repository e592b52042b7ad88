/*
 * Suspends until the owner's lock is free, then stores the captured float in the owner.
 */
package valvovia

import kotlinx.coroutines.sync.withLock

private class FloatUpdateContinuation(private val owner: FloatOwner, private val value: Float) {
    suspend operator fun invoke() {
        owner.lock.withLock {
            owner.valueIntern = value
        }
    }
}

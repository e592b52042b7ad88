/*
 * Suspends until the holder's events flow accepts one Unit signal.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class DelayedEmitCoroutine(
    private val holder: EventHolder
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        holder.events.emit(Unit)
    }
}

/*
 * Runs block in a new coroutine after delayMs, but only if the state is true at call time; it is
 * not checked again after the wait.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BooleanState.delayedLaunch(delayMs: Long, scope: CoroutineScope, block: () -> Unit) {
    if (!value) return

    delay(delayMs)

    scope.launch {
        block()
    }
}

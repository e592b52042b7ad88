/*
 * Coroutine helpers: timing a suspending block in wall-clock milliseconds, and a countdown flow.
 */
package tv.valvoro.ads.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun <T> measureAdLoadingTime(block: suspend () -> T): Long {
    val startTime = System.currentTimeMillis()
    // The block's result is discarded; only elapsed time is returned.
    block()
    val endTime = System.currentTimeMillis()
    return endTime - startTime
}
fun tickerFlow(initialCount: Long): Flow<Long> = flow {
    var counter = initialCount
    // Emits initialCount down to 0 inclusive, e.g. 3 gives 3, 2, 1, 0; a negative start emits
    // nothing.
    while (counter >= 0) {
        emit(counter)
        delay(1)
        counter--
    }
}

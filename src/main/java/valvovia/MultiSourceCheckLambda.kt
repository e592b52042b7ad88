/*
 * Starts one async job per id of the feedback result in the given scope, waits for all of them,
 * and reports whether any job returned true.
 */
package valvovia

import java.util.concurrent.atomic.AtomicBoolean

class MultiSourceCheckLambda(
    val owner: AdTrackingReporter,
    val sources:    FeedbackResult,
    val action: suspend () -> Unit,
) {
    suspend operator fun  invoke(scope: CoroutineScope2): Boolean {
        val list =  owner.getTrackingEvents().items
        // The same two flags are passed to every job.
        val isHandled = AtomicBoolean(false)
        val isCompleted = AtomicBoolean(false)
        // Only index 0 carries the feedback text. For ids [a, b] the pairs are (a, text) and (b,
        // null).
        val pairs = sources.idsList.mapIndexed { index, item ->
            if (index == 0) item to sources.text else item to null
        }
        val jobs = pairs.map { pair ->
            // каждый источник — независимая корутина
            CoroutineLauncher2.async(
                scope,
                block = sendFeedbackJob(owner, pair, list, isHandled, action, isCompleted, null)
            )
        }
        return DeferredUtils.awaitAll(jobs).any { it }   // true, если хотя бы один вернул true
    }
}

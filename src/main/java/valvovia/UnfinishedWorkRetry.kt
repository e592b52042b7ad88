package valvovia

import androidx.work.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private val UNFINISHED_WORK_TAG = Logger.tagWithPrefix("UnfinishedWorkListener")
private val MAX_RETRY_DELAY_MS = TimeUnit.HOURS.toMillis(1)

/** Logs a failed check for unfinished work and waits longer with each attempt before retrying. */
class UnfinishedWorkRetry : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable, attempt: Long): Boolean {
        Logger.get().error(UNFINISHED_WORK_TAG, "Cannot check for unfinished work", error)
        // The delay grows by 30 s per attempt, up to MAX_RETRY_DELAY_MS. For example, attempt 2
        // waits 60000 ms.
        val min = Math.min(attempt * 30000L, MAX_RETRY_DELAY_MS)
        delay(min)
        // Every failure is retried.
        return true
    }
}

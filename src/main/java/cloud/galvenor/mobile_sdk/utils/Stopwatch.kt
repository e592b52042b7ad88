package cloud.galvenor.mobile_sdk.utils

import cloud.galvenor.mobile_sdk.logger.GalvenorLog
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Internal utility class for measuring elapsed time of operations by tag.
 */
internal object Stopwatch : GalvenorLog {

    private val entries: Lazy<MutableMap<String, Long>> =
        lazy { mutableMapOf() }

    /**
     * Start timer with key tag
     */
    fun start(tag: String) {
        // Restarting an existing tag overwrites its start time. Entries are never removed, so
        // elapsed() can be read repeatedly from the same start.
        entries.value[tag] = System.nanoTime()
    }

    /**
     * Returns the duration elapsed since start the timer
     * @return null if the timer was not started with specified tag
     * or time duration elapsed otherwise.
     */
    fun elapsed(tag: String): Duration? {
        val startTime = entries.value[tag]
        if (startTime == null) {
            logWarn("Stopwatch: $tag: not started")
            return null
        }
        // System.nanoTime is monotonic, so the result is unaffected by wall-clock changes.
        return (System.nanoTime() - startTime).toDuration(DurationUnit.NANOSECONDS)
    }
}

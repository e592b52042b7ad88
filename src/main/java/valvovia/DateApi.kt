@file:OptIn(ExperimentalTime::class)

package valvovia

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * A moment the backend sends as an RFC 3339 string, such as the time of a history entry.
 */
data class DateApi(val instant: Instant) {
    companion object {
        /** The epoch, for entries that come without a date. */
        val EMPTY = DateApi(Instant.fromEpochMilliseconds(0L))
    }
}

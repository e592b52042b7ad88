/*
 * Holds one broadcast entry with its times, thumbnail and season and episode numbers, plus shared
 * placeholder values and a time-of-day format in the companion object.
 */
package valvovia

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.char

data class Broadcast(
    val id: Long,
    val title: String,
    val description: String,
    val startTime: Timestamp,
    val endTime: Timestamp,
    val thumbnail: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
) {
    companion object {
        /**
         * Placeholder with zero ids and numbers, blank strings and Timestamp.ZERO for both times.
         */
        val EMPTY = Broadcast(
            id = 0L,
            title = "",
            description = "",
            startTime = Timestamp.ZERO,
            endTime = Timestamp.ZERO,
            thumbnail = "",
            seasonNumber = 0,
            episodeNumber = 0,
        )

        /**
         * Nine references to the same EMPTY instance, not nine distinct objects.
         */
        val EMPTY_LIST = listOf(
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
            EMPTY,
        )

        /**
         * Formats and parses times as hour, colon, minute, such as 09:30.
         */
        val PARSER = LocalTime.Format {
            hour()
            char(':')
            minute()
        }
    }
}

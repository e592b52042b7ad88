/*
 * Formats the time left from now until this date as a plural string, passing the choice of unit
 * and rounding to formatDuration.
 */
package com.belroro.extensions

import androidx.annotation.PluralsRes
import com.belroro.utils.ResourceReader
import java.time.Duration
import java.util.Calendar
import java.util.Date

fun Date.formatRelativeTime(
    resReader: ResourceReader,
    @PluralsRes daysResId: Int,
    @PluralsRes hoursResId: Int,
    @PluralsRes minutesResId: Int
): String {
    val now = Calendar.getInstance()
    // A past date gives a negative duration, which formatDuration shows as 0 minutes.
    val duration = Duration.ofMillis(this.time - now.timeInMillis)

    return duration.formatDuration(
        resReader = resReader,
        daysResId = daysResId,
        hoursResId = hoursResId,
        minutesResId = minutesResId
    )
}

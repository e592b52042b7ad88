/*
 * Turns a duration into a localized count of days, hours or minutes from plural resources, picking
 * the largest unit that applies and rounding partial units up.
 */
package com.belroro.extensions

import androidx.annotation.PluralsRes
import com.belroro.utils.ResourceReader
import java.time.Duration

fun Duration.formatDuration(
    resReader: ResourceReader,
    @PluralsRes daysResId: Int,
    @PluralsRes hoursResId: Int,
    @PluralsRes minutesResId: Int
): String {
    return when {
        // toDays() is at least 2 here, so no division by zero; 49 hours gives 49 % 24 = 1, so 3
        // days.
        this.toHours() > 48 -> {
            // Only whole hours are checked, so 72 h 30 min gives 3 days.
            val days =
                if (this.toHours() % 24 != 0L) this.toDays() + 1 else this.toDays()
            resReader.getQuantityString(daysResId, days.toInt(), days.toInt())
        }

        // From 60 minutes up to 48 h 59 min, hours are used, rounded up: 90 minutes gives 90 % 60
        // = 30, so 1 + 1 = 2 hours.
        this.toMinutes() >= 60 -> {
            val hours =
                if (this.toMinutes() % 60 != 0L) this.toHours() + 1 else this.toHours()
            resReader.getQuantityString(hoursResId, hours.toInt(), hours.toInt())
        }

        else -> {
            // Minutes are truncated, so 59 min 59 s gives 59, and negative durations become 0.
            val minutes = this.toMinutes().coerceAtLeast(0)

            resReader.getQuantityString(
                minutesResId,
                minutes.toInt(),
                minutes.toInt()
            )
        }
    }
}

/*
 * Turns raw numbers into display text: millisecond durations into clock strings, remaining time
 * from a percentage, second countdowns and byte counts in megabytes. Both duration functions split
 * the total with TimeUnit into days, hours, minutes and seconds, subtracting each whole unit
 * before taking the next, and leave out leading units that are zero.
 */
package com.belroro.widget.binding

import java.util.concurrent.TimeUnit

object BindingConverters {
    @JvmStatic
    @Deprecated("")
    fun formatDuration(d: Double): String {
        // Fractional milliseconds are truncated; e.g. 3725000 gives 0 days and 1 hour, leaving
        // 125000 ms, which is 2 minutes and 5 seconds, shown as "01:02:05".
        val milliseconds = d.toLong()
        val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
        val millis1 = milliseconds - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millis1)
        val millis2 = millis1 - TimeUnit.HOURS.toMillis(hours)
        val mins = TimeUnit.MILLISECONDS.toMinutes(millis2)
        val millis3 = millis2 - TimeUnit.MINUTES.toMillis(mins)
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis3)
        return if (days > 0)
            "${withZero(days) }:${withZero(hours)}:${withZero(mins)}:${withZero(sec)}"
        else if (hours > 0)
            "${withZero(hours)}:${withZero(mins)}:${withZero(sec)}"
        else
            "${withZero(mins)}:${withZero(sec)}"
    }

    @JvmStatic
    @Deprecated("")
    fun formatRemainingDuration(d: Double, d2: Double): String {
        // The remaining time is the share of d2 not yet done, taking d as the percent done: d 75
        // and d2 240000 give 60000 ms, shown as "– 01:00" after the dash prefix.
        val millis = ((100.toDouble() - d) * d2 / 100.toDouble()).toLong()
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val millis1 = millis - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millis1)
        val millis2 = millis1 - TimeUnit.HOURS.toMillis(hours)
        val mins = TimeUnit.MILLISECONDS.toMinutes(millis2)
        val millis3 = millis2 - TimeUnit.MINUTES.toMillis(mins)
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis3)
        // Unlike formatDuration, this function does not zero-pad the day count.
        return if (days > 0)
            "\u2013 $days:${withZero(hours)}:${withZero(mins)}:${withZero(sec)}"
        else if (hours > 0)
            "\u2013 ${withZero(hours)}:${withZero(mins)}:${withZero(sec)}"
        else
            "\u2013 ${withZero(mins)}:${withZero(sec)}"
    }

    /**
     * A countdown in whole seconds as mm:ss, e.g. 75 gives "01:15".
     */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = "${withZero(seconds / 60L)}:${withZero(seconds % 60L)}"

    /**
     * A size in bytes in megabytes, e.g. 52428800 gives "50.0 MB".
     */
    @JvmField
    val sizeFormatter: (Long) -> String = { bytes ->
        String.format(java.util.Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
    }

    /**
     * The downloaded part of [bytes] at [percent] (0..100) and the whole, in megabytes, e.g.
     * 104857600 at 50.0 gives "50.0 / 100.0 MB".
     */
    @JvmStatic
    fun formatSize(bytes: Long, percent: Double): String {
        // The total in megabytes; the downloaded part is percent of this total.
        val total = bytes / (1024.0 * 1024.0)
        return String.format(java.util.Locale.US, "%.1f / %.1f MB", total * percent / 100.0, total)
    }

    // Pads single-digit values with a leading zero
    @JvmField
    val withZero: (Long) -> String = {
        if (it > 9) it.toString() else "0$it"
    }
}

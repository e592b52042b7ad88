/*
 * Turns a millisecond count into a colon-separated clock string by taking off whole days, then
 * hours, minutes and seconds, and zero-padding each part.
 */
package com.belroro.widget.compose.widget

import java.util.concurrent.TimeUnit

private fun formatDurationByUnits(milliSeconds: Long): String {
    val days = TimeUnit.MILLISECONDS.toDays(milliSeconds)
    // Each unit is counted from what is left after the larger units are subtracted, so for
    // non-negative input hours stay within 0–23 and minutes and seconds within 0–59.
    val hours =
        TimeUnit.MILLISECONDS.toHours(milliSeconds - TimeUnit.DAYS.toMillis(days))
    val minutes =
        TimeUnit.MILLISECONDS.toMinutes(milliSeconds - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
            hours
        ))
    val seconds =
        TimeUnit.MILLISECONDS.toSeconds(milliSeconds - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
            hours
        ) - TimeUnit.MINUTES.toMillis(minutes))
    val simpleDays = withZero(days)
    val simpleHours = withZero(hours)
    val simpleMinutes = withZero(minutes)
    val simpleSeconds = withZero(seconds)
    // Leading units are dropped while they are zero. For example, 65000 ms gives 01:05 and
    // 90061000 ms gives 01:01:01:01, and any leftover below one second is cut off.
    return when {
        days > 0 -> "$simpleDays:$simpleHours:$simpleMinutes:$simpleSeconds"
        hours > 0 -> "$simpleHours:$simpleMinutes:$simpleSeconds"
        else -> "$simpleMinutes:$simpleSeconds"
    }
}

// Prefixes single-digit values with a leading zero.
val withZero = { input: Long ->
    if (input > 9) input.toString() else "${0}$input"
}

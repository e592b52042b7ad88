/*
 * Converts strings to seconds, booleans, doubles and epoch milliseconds through String extensions,
 * with parseBoolean and parseDuration as plain-argument wrappers.
 */
package ru.valvoro.tvis.utils

import java.text.SimpleDateFormat

object ParseUtils {
    // Converts "hh:mm:ss", "mm:ss" or "ss" into seconds
    fun String.toSeconds(): Double? {
        if (isBlank()) return null
        val multipliers = arrayOf(1.0, 60.0, 3600.0)
        // Reversed so that index i matches multipliers[i]; for example "1:02:03" gives 3 + 2*60 +
        // 1*3600 = 3723.0.
        val parts = split(":").toTypedArray().reversedArray()
        if (parts.size > 3) return 0.0
        var seconds = 0.0
        for (i in parts.indices) {
            try {
                seconds += parts[i].toDouble() * multipliers[i]
            } catch (e: Exception) {
                return 0.0
            }
        }
        return seconds
    }

    fun String.parseBoolean() = this == "1" || this == "true" || this == "yes"

    /**
     * Both parseBoolean forms compile to parseBoolean(String) on the JVM, so this one needs a
     * distinct name.
     */
    @JvmName("parseBooleanValue")
    fun parseBoolean(value: String) = value.parseBoolean()

    fun parseDuration(value: String) = value.toSeconds()

    fun String.parse(): Double = if (isNotBlank()) {
        try {
            toDouble()
        } catch (e: Exception) {
            0.0
        }
    } else 0.0

    fun String.parseDate(): Long = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(this).time
    } catch (e: Exception) {
        // Falls back to the millisecond pattern; if that parse also fails, its exception reaches
        // the caller.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(this).time
    }
}

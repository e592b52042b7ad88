/*
 * Converts between Date objects, epoch milliseconds and ISO-style date-time strings. Each call
 * builds its own SimpleDateFormat, so no formatter state is shared between calls or threads. All
 * methods except formatDateTime catch exceptions: the formatters fall back to a placeholder or an
 * empty string, and parseIsoToMillis returns null.
 */
package ru.welsavia.channelone.tv1player.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    @SuppressLint("ConstantLocale")
    val russianLocale: Locale = Locale("ru")

    fun formatIsoDateTime(date: Date, format: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
        val df = SimpleDateFormat(format, russianLocale)
        // The fallback is the current time in the same pattern. It is computed before the try, so
        // a failure returns "now" rather than the requested date.
        val default = df.format(Date())
        try {
            return df.format(date)
        } catch (e: Exception) {
            Loggi.e { "Error formating date: $date" }
        }
        return default
    }

    fun extractDate(dateTimeString: String): String {
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = inputFormat.parse(dateTimeString)
            date?.let {
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Output uses the device zone, so the calendar day can differ from the one written
                // in the string. For example, 23:30+0000 falls on the next day on a device at
                // +0300.
                outputFormat.timeZone = TimeZone.getDefault()
                return outputFormat.format(it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any failure yields an empty string.
        return ""
    }

    fun extractTime(dateTimeString: String): String {
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = inputFormat.parse(dateTimeString)
            date?.let {
                // Shown in the device zone. For example, 21:00:00+0000 becomes 00:00 at +0300.
                val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                outputFormat.timeZone = TimeZone.getDefault()
                return outputFormat.format(it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun formatTime(timeMillis: Long): String {
        val default = "--:--"
        // Uses the device default zone and locale, since epoch millis carry no zone.
        val df = SimpleDateFormat("HH:mm", Locale.getDefault())

        try {
            return df.format(Date(timeMillis))
        } catch (e: Exception) {
            Loggi.e { "Error formating date: $timeMillis" }
        }

        return default
    }

    fun formatDateTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        // This one has no try, so any exception reaches the caller.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(date)
    }

    @Suppress("MagicNumber")
    fun parseIsoToMillis(
        isoDate: String?
    ): Long? {
        if (isoDate == null) return null
        // Drop the colon in a "+03:00" style offset so that the "Z" pattern accepts it
        val correctedIso = if (isoDate.length > 3 && isoDate[isoDate.length - 3] == ':') {
            // For "...T10:00:00+03:00", the character three from the end is the colon. Removing it
            // gives "+0300".
            isoDate.removeRange(isoDate.length - 3, isoDate.length - 2)
        } else {
            isoDate
        }
        return try {
            // A fixed locale makes parsing independent of the device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            sdf.parse(correctedIso)?.time
        } catch (e: ParseException) {
            Loggi.w { "Failed to parse ISO date: $isoDate -> $correctedIso" }
            null
        }
    }
}

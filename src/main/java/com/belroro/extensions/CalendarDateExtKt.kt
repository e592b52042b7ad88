package com.belroro.extensions

import com.belroro.R
import com.belroro.utils.ResourceReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The label of a calendar day: "Today" for today, the day with "Tomorrow"/"Yesterday" for the
 * days next to it, else the day as [dateFormat] writes it.
 */
fun formatDate(date: Date, resReader: ResourceReader, dateFormat: SimpleDateFormat): String {
    val day = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    val formatted = dateFormat.format(date)
    return when (dayOffset(today, day)) {
        0 -> resReader.getString(R.string.dates_text_today)
        1 -> resReader.getString(R.string.dates_text_tomorrow, formatted)
        -1 -> resReader.getString(R.string.dates_text_yesterday, formatted)
        else -> formatted
    }
}

/** Whole days from [from] to [to], counted by calendar date in the default time zone. */
private fun dayOffset(from: Calendar, to: Calendar): Int {
    fun Calendar.midnight() = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val dayMs = 24L * 60 * 60 * 1000
    return Math.round((to.midnight() - from.midnight()).toDouble() / dayMs).toInt()
}

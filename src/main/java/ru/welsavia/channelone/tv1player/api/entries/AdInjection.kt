/*
 * Holds one scheduled ad break. Its times arrive in seconds as Double and are exposed as whole
 * milliseconds or seconds.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class AdInjection(
    @SerializedName("begin")
    private val _startTimestamp: Double?,

    @SerializedName("end")
    private val _endTimestamp: Double?,

    @SerializedName("duration")
    private var _duration: Double?,

    @SerializedName("scte35_upid")
    val upid: Int?,

    @SerializedName("avail_num")
    val availNum: Int?,
) {
    /**
     * A missing value becomes 0, the epoch. Fractions below a millisecond are truncated, so
     * 12.3456 s gives 12345 ms.
     */
    val startTimestampMs: Long
        get() = ((_startTimestamp ?: 0.0) * 1000).toLong()

    val endTimestampMs: Long
        get() = ((_endTimestamp ?: 0.0) * 1000).toLong()

    val durationMs: Long
        get() = ((_duration ?: 0.0) * 1000).toLong()

    /**
     * Truncates rather than rounds, so 29.9 gives 29.
     */
    val durationSeconds: Long
        get() = (_duration ?: 0.0).toLong()

    override fun toString(): String {
        // Builds a new formatter on each call and prints both times in UTC with a literal Z.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val start: String = format.format(Date(startTimestampMs))
        val end: String = format.format(Date(endTimestampMs))
        return "AdInjection(startTimestampMs=${start}, endTimestampMs=${end}, durationMs=$durationMs)"
    }
}

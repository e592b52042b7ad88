package valvovia

import java.time.ZonedDateTime

import com.google.gson.annotations.SerializedName

/** One stored monitoring log line: when it was written and what it says. */
data class LogEntry(
    @SerializedName("timestamp") val timestamp: ZonedDateTime,
    @SerializedName("content") val content: String,
)

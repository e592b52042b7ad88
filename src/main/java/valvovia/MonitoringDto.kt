/*
 * Gson model for a JSON object's "logs" array; null when absent.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class MonitoringDto(
    @SerializedName("logs") val logs: List<LogEntry>?,
)

package valvovia

/**
 * Bundles one request id and device id with the from and to timestamps.
 */
data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: LogTimestamp,
    val to: LogTimestamp
)

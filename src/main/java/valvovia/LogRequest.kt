/*
 * Immutable request that pairs a request id and a device id with a from-to time span.
 */
package valvovia

import java.time.ZonedDateTime

data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: ZonedDateTime,
    val to: ZonedDateTime
)

/*
 * Depending on kind, either logs key with a timestamp or publishes it as a configuration update.
 */
package valvovia

import java.util.concurrent.ConcurrentHashMap

suspend fun ReportSender(kind: Int, key: String) {
    when (kind) {
        0 -> {
            // Kind 0 saves key in the monitoring repository with the current time, taken from
            // System.currentTimeMillis at the default zone offset.
            val repository = LoggerHolder.repositoryDelegate.getValue(
                LoggerHolder.INSTANCE,
                LoggerHolder.properties[0]
            ) as MonitoringRepository
            val origin = TimePoint.ORIGIN
            val offsetCache: ConcurrentHashMap<*, *> = TimeZoneOffset.cache
            val now = TimePoint.ofEpochMilli(System.currentTimeMillis())
            val timestamp = OffsetTimestamp.ofInstant(now, TimeZoneOffset.DEFAULT)
            repository.saveLogEntry(timestamp, key)
        }
        else -> {
            // Every kind other than 0 emits key to ConfigStore2.updates.
            val updates = ConfigStore2.updates
            updates.emit(key)
        }
    }
}

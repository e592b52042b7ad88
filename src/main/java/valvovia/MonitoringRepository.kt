/*
 * Stores log lines in a monitoring table, reads them back by position or time range, keeps an
 * on-disk log file from growing unchecked, and posts batches of lines as a logs event. Every
 * database read and write runs through DatabaseCoroutines.executor against database.db.
 * saveLogEntry shares the static flags LogFile.isTrimming and LogFile.trimInProgress and the
 * companion trimLock with every repository instance, so a trim transaction is started at most once
 * while those flags stay set. sendLogs does not touch the database: it takes entries already
 * collected and hands one request to the event sender's queue.
 */
package valvovia

import android.os.CancellationSignal

import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

class MonitoringRepository(
    val database: MonitoringDatabase,
    val lastEntity: MonitoringDao,
    val gson: Gson,
    val logFile: LogFile,
    val cacheSizeTracker: CacheSizeTracker,
    val sdkEventSender: GalvenorEventSender
) {

    /**
     * Held in the companion so trims requested from different repository instances go through the
     * same lock.
     */
    private companion object {
        private val trimLock = LockImpl()
    }

    suspend fun getOldestEntity(): LogEntry {
        // Ordering by id ascending with LIMIT 1 selects the row with the smallest id;
        // getNewestEntity does the same in descending order.
        val query = SqlQuery.create(0, "SELECT * FROM mb_monitoring ORDER BY id ASC LIMIT 1")
        val entity = DatabaseCoroutines.executor
            .query(database.db, CancellationSignal(), MonitoringQueryCallable(database, query, 0)) as MonitoringEntity
        return LogEntry(DateTimeFormats.parse(entity.b), entity.c)
    }

    suspend fun getNewestEntity(): LogEntry {
        val query = SqlQuery.create(0, "SELECT * FROM mb_monitoring ORDER BY id DESC LIMIT 1")
        val entity = DatabaseCoroutines.executor
            .query(database.db, CancellationSignal(), MonitoringQueryCallable(database, query, 1)) as MonitoringEntity
        return LogEntry(DateTimeFormats.parse(entity.b), entity.c)
    }

    suspend fun getEntitiesBetween(from: DateTimeValue, to: DateTimeValue): List<LogEntry> {
        // The bounds are formatted the same way saveLogEntry formats stored values, and BETWEEN
        // includes both ends, so an entry stamped exactly at from or to is returned.
        val lastTime = DateTimeFormats.format(from)
        val currentTime = DateTimeFormats.format(to)
        val query = SqlQuery.create(2, "SELECT * FROM mb_monitoring WHERE timestamp BETWEEN ? and ? ORDER BY timestamp ASC")
        // Bind indices start at 1 and follow the order of the ? placeholders: 1 is the lower
        // bound, 2 the upper.
        query.bindString(1, lastTime)
        query.bindString(2, currentTime)
        val result = DatabaseCoroutines.executor
            .query(database.db, CancellationSignal(), MonitoringListCallable(0, database, query))
        // entries carrying the default epoch timestamp are left out
        val entities = (result as Iterable<MonitoringEntity>).filter { entity ->
            val defaultDate = DateTimeValue.ofLocal(
                LocalDateTimeValue.parse("1970-01-01T00:00:00", DateFormatters.forPattern("yyyy-MM-dd'T'HH:mm:ss")),
                ZoneOffsetValue.UTC,
                null
            )
            DateTimeFormats.parse(entity.b) != defaultDate
        }
        return entities.map { entity -> LogEntry(DateTimeFormats.parse(entity.b), entity.c) }
    }

    suspend fun saveLogEntry(timestamp: DateTimeValue, content: String) {
        // Every new row is built with id 0L, and the insert is committed before the file check, so
        // the row is kept even when the method then throws for a missing log file.
        val entity = MonitoringEntity(0L, DateTimeFormats.format(timestamp), content)
        DatabaseCoroutines.executor.transaction(database.db, true, DatabaseTask(1, database, entity))
        val file = logFile.appLogFile
        if (!file.exists()) {
            throw Exception(file.absolutePath + " doesn't exist")
        }
        val currentFileSize = file.length()
        // The first call only seeds lastFileSize, giving the size comparison in the trimming
        // branch a baseline.
        if (logFile.lastFileSize == null)
            logFile.lastFileSize = currentFileSize
        if (LogFile.isTrimming.get()) {
            // keep the trimming state while the file is still large and its size hasn't changed
            if (currentFileSize >= 10 * 1024 * 1024) {
                val lastFileSize = logFile.lastFileSize
                if (lastFileSize != null && lastFileSize == currentFileSize) {
                    return
                }
            }
            // Reached once the file is under 10 MiB or its size has changed; for example a stored
            // 12 MiB against 3 MiB now clears both flags and makes 3 MiB the new baseline.
            LogFile.isTrimming.set(false)
            LogFile.trimInProgress.set(false)
            logFile.lastFileSize = currentFileSize
            return
        }
        if (currentFileSize < 10 * 1024 * 1024) return
        // Set before the lock is taken, so later calls take the branch above even while this call
        // waits.
        LogFile.isTrimming.set(true)
        try {
            val lock = trimLock
            lock.lock()
            try {
                // Checked under the lock so that two callers past the size check start only one
                // trim transaction.
                if (!LogFile.trimInProgress.get()) {
                    LogFile.trimInProgress.set(true)
                    DatabaseCoroutines.executor.transaction(database.db, true, MonitoringTrimCallable(database))
                }
            } finally {
                lock.unlock(null)
            }
        } catch (error: Exception) {
            // trimming failures are ignored
        }
    }

    suspend fun sendLogs(deviceUUID: String, timeZone: String, logEntries: List<LogEntry>) {
        // Suspends until the configuration flow emits its first value, which supplies the event
        // URL and request settings.
        val configuration = FlowAwait.awaitFirst(ConfigStore.INSTANCE.configurationFlow()) as Configuration
        val eventSender = sdkEventSender
        val dto = LogResponseDto(deviceUUID, timeZone, ArrayList<String>())
        for (entry in logEntries) {
            // Each entry becomes one string: the timestamp's toString, a space, then the content.
            dto.content.add("${entry.timestamp} ${entry.content}")
        }
        try {
            val url = GalvenorEventSender.buildEventUrl(
                configuration,
                MobileSdk.getDeviceUuid(),
                false,
                Event(0L, EventType.e("MobileSdk.Logs"))
            )
            // If serialization gives null or text that JSONObject rejects, the request is still
            // sent, with a null body.
            val json: String? = eventSender.getGson().toJson(dto)
            val body: JSONObject? = if (json != null) {
                try {
                    JSONObject(json)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val request = EventRequest(1, url, configuration, body, IndexedCallback(24), IndexedCallback(25))
            request.setShouldCache(false)
            request.setRetryPolicy(EventRetryPolicy(5000, 0))
            eventSender.requestQueue.enqueue(request)
        } catch (e: Exception) {
            // Errors from building or enqueueing the request are logged here and not rethrown.
            io.sentry.config.a.q("Error", "Sending event was failure with exception", e)
        }
    }
}

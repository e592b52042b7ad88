/*
 * Counts sessions in a rolling seven-day window by storing one millisecond timestamp string per
 * session in a preference string set. Reading the count also prunes entries that have expired, and
 * five recent sessions fulfil the condition.
 */
package com.belroro.managers.feedback

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import javax.inject.Inject
import kotlin.time.Duration.Companion.days

class SessionsPerWeekCondition @Inject constructor(
    private val dataStore: DataStoreWrapper
) : FeedbackCondition, TimeBoundCondition {
    private val windowMillis = 7.days.inWholeMilliseconds
    private val sessionsKey = stringSetPreferencesKey("FEEDBACK_CONDITION_SESSIONS_PER_WEEK_KEY")

    suspend fun getCurrentProgress(): Int {
        val allTimestamps = dataStore.get(sessionsKey, emptySet())
        val now = System.currentTimeMillis()

        // Keeps entries no older than seven days before now; strings that do not parse as a Long
        // are dropped too.
        val recentTimestamps = allTimestamps.filter { timestampStr ->
            timestampStr.toLongOrNull()?.let { it >= now - windowMillis } ?: false
        }

        // Writes back only when something was pruned, so a read that finds nothing expired causes
        // no store write.
        if (recentTimestamps.size != allTimestamps.size) {
            dataStore.set(sessionsKey, recentTimestamps.toSet())
        }

        return recentTimestamps.size
    }

    override suspend fun isFulfilled(): Boolean {
        return getCurrentProgress() >= 5
    }

    /**
     * Adds exactly one timestamp per call whatever amount is passed.
     */
    override suspend fun incrementProgress(amount: Int) {
        val timestamps = dataStore.get(sessionsKey, emptySet()).toMutableSet()
        timestamps.add(System.currentTimeMillis().toString())
        dataStore.set(sessionsKey, timestamps)
    }
}

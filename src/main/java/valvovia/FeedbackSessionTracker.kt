/*
 * Decides whether a feedback popup's condition is met: loadAt adds the current time in
 * milliseconds, as a string, to a DataStore string set, and load returns true once at least five
 * entries fall within the last seven days. Counting also drops expired or non-numeric entries and
 * writes the set back only when something was removed.
 */
package valvovia

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import kotlin.time.Duration.Companion.days

/**
 * Отслеживание посещений пользователем приложения для определения условий показа фидбек-попапа
 */
internal class FeedbackSessionTracker(
    private val store: DataStoreWrapper,
) : PageLoader2 {

    // 1 week
    private val sessionWindowMillis: Long = 7.days.inWholeMilliseconds

    private val feedbackConditionKey = stringSetPreferencesKey("FEEDBACK_CONDITION_SESSIONS_PER_WEEK_KEY")

    override suspend fun load(): Boolean {
        return countRecentSessions() >= 5
    }

    override suspend fun loadAt(timestamp: Int) {
        val newRecords = store.get(feedbackConditionKey, emptySet()).toMutableSet().apply {
            add(System.currentTimeMillis().toString())
        }

        store.set(feedbackConditionKey, newRecords)
    }

    private suspend fun countRecentSessions(): Int {
        val storedSet = store.get(feedbackConditionKey, emptySet())
        val currentTime = System.currentTimeMillis()

        val validSessions = storedSet.filter { entry ->
            val timestamp = try {
                entry.toLong()
            } catch (e: NumberFormatException) {
                return@filter false
            }

            // For example, with a 604800000 ms window, an entry eight days old fails and is
            // pruned.
            timestamp >= currentTime - sessionWindowMillis
        }

        if (validSessions.size != storedSet.size) {
            store.set(feedbackConditionKey, validSessions.toSet())
        }

        return validSessions.size
    }
}

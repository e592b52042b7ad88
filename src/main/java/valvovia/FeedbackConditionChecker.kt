/*
 * Keeps a download or watch counter in a DataStore int preference chosen by mode. load reports
 * whether the counter has reached the mode's threshold (1 for the downloaded mode, 2 otherwise),
 * and loadAt adds to it.
 */
package valvovia

import androidx.datastore.preferences.core.intPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper

/**
 * Checks whether the user crossed the download/watch thresholds required before the feedback prompt.
 */
class FeedbackConditionChecker(
    val store: DataStoreWrapper,
    val mode: Int,
    ) : PageLoader2 {

    /**
     * A mode other than the two constants falls back to the downloaded key, yet load and loadAt
     * still give it a threshold of 2.
     */
    val conditionKey =
        when (mode) {
            MODE_DOWNLOADED_VIDEO -> intPreferencesKey("FEEDBACK_CONDITION_DOWNLOADED_KEY")
            MODE_WATCHED_VIDEO -> intPreferencesKey("FEEDBACK_CONDITION_WATCHED_KEY")
            else -> intPreferencesKey("FEEDBACK_CONDITION_DOWNLOADED_KEY")
        }

    override suspend fun load(): Boolean {
        val target = when (mode) {
            MODE_DOWNLOADED_VIDEO -> 1
            else -> 2
        }
        val saved = store.get(conditionKey, 0)
        return saved >= target
    }

    override suspend fun loadAt(j: Int) {
        val target = when (mode) {
            MODE_DOWNLOADED_VIDEO -> 1
            else -> 2
        }
        val current = store.get(conditionKey, 0)
        if (current >= target) {
            return
        }
        // Adding stops once the threshold is met, but one call can pass it: in watched mode with 1
        // stored and j = 3, the counter becomes 4.
        store.set(conditionKey, current + j)
    }

    companion object {
        private const val MODE_DOWNLOADED_VIDEO = 0
        private const val MODE_WATCHED_VIDEO = 1
    }
}

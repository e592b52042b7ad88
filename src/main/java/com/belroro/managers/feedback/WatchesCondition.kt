/*
 * Keeps a stored watch counter and reports fulfilment once it reaches two; after that, increments
 * are no longer applied.
 */
package com.belroro.managers.feedback

import androidx.datastore.preferences.core.intPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import javax.inject.Inject

class WatchesCondition @Inject constructor(
    private val dataStore: DataStoreWrapper
) : FeedbackCondition {
    private val watchedKey = intPreferencesKey("FEEDBACK_CONDITION_WATCHED_KEY")

    override suspend fun isFulfilled(): Boolean {
        return dataStore.get(watchedKey, 0) >= 2
    }

    override suspend fun incrementProgress(amount: Int) {
        val current = dataStore.get(watchedKey, 0)
        // Only the value before adding is checked, so current 1 plus amount 3 stores 4.
        if (current >= 2) return
        dataStore.set(watchedKey, current + amount)
    }
}

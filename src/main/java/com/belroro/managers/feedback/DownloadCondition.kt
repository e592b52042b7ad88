/*
 * Feedback condition backed by a persisted download counter that is fulfilled once at least one
 * download is recorded.
 */
package com.belroro.managers.feedback

import androidx.datastore.preferences.core.intPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import javax.inject.Inject

class DownloadCondition @Inject constructor(
    private val dataStore: DataStoreWrapper,
) : FeedbackCondition {
    private val downloadedKey = intPreferencesKey("FEEDBACK_CONDITION_DOWNLOADED_KEY")

    override suspend fun isFulfilled(): Boolean {
        val downloads = dataStore.get(downloadedKey, defaultValue = 0)
        return downloads >= 1
    }

    override suspend fun incrementProgress(step: Int) {
        val downloads = dataStore.get(downloadedKey, defaultValue = 0)
        // Stops counting at the threshold: from 0 a step of 1 stores 1, and every later call
        // returns without writing.
        if (downloads >= 1) return
        dataStore.set(downloadedKey, downloads + step)
    }
}

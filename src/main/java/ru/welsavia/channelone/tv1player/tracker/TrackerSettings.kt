/*
 * Keeps a persistent user id in the tracker preferences. The first request generates a random UUID
 * and stores it, so later calls return the same value.
 */
package ru.welsavia.channelone.tv1player.tracker

import java.util.UUID
import ru.welsavia.channelone.tv1player.util.PreferencesManager

internal object TrackerSettings {

    private fun getStringPreference(key: String): String {
        val val_ = PreferencesManager.trackerPreferencesHelper.preferences.getString(key, null)
        return val_ ?: ""
    }

    private fun setStringPreference(key: String, value: String?) {
        PreferencesManager.trackerPreferencesHelper.putString(key, value)
    }

    fun getUserId(): String {
        var userId = getStringPreference("ts_key_user_id")

        // A missing key reads as an empty string, and an empty stored value is treated as missing
        // too.
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString()
            setStringPreference("ts_key_user_id", userId)
        }
        return userId
    }
}

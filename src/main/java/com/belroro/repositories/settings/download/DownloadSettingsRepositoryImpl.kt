/*
 * Implements the download settings by handing storage to an injected DataStoreWrapper; get, set
 * and getEnum are called unqualified because the class delegates that interface to the same
 * instance. Booleans go into boolean preferences, while enums are written as their constant name
 * into string preferences and read back through getEnum with a fallback constant. Each default is
 * supplied at its read site, not in the key.
 */
package com.belroro.repositories.settings.download

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior

import javax.inject.Inject

class DownloadSettingsRepositoryImpl @Inject constructor(
    private val dataStore: DataStoreWrapper
) : DownloadSettingsRepository, DataStoreWrapper by dataStore {

    companion object Keys {
        @JvmField
        val qualityKey = stringPreferencesKey("SETTINGS_QUALITY_TYPE")
        @JvmField
        val qualitySelectedKey = booleanPreferencesKey("SETTINGS_USER_HAS_SELECT_QUALITY")
        @JvmField
        val useWifiKey = booleanPreferencesKey("SETTINGS_USE_WIFI_NETWORK")
        @JvmField
        val powerModeSeenKey =
            booleanPreferencesKey("SETTINGS_USER_SAW_SELECT_POWER_MODE")
        @JvmField
        val storageBehaviorKey = stringPreferencesKey("SETTINGS_STORAGE_BEHAVIOR")
        @JvmField
        val reminderBehaviorKey = stringPreferencesKey("SETTINGS_REMINDER_BEHAVIOR")
    }

    override suspend fun markPowerModeSeen() {
        set(powerModeSeenKey, true)
    }

    /**
     * Stores behavior.name, e.g. AUTO is saved as the string "AUTO"; renaming a constant changes
     * what gets written.
     */
    override suspend fun setStorageBehavior(behavior: VideoStorageBehavior) {
        set(storageBehaviorKey, behavior.name)
    }

    override suspend fun isQualitySelectionMade(): Boolean {
        return get(qualitySelectedKey, false)
    }

    override suspend fun getReminderBehavior(): VideoReminderBehavior {
        return getEnum(reminderBehaviorKey, VideoReminderBehavior.THREE_DAYS)
    }

    override suspend fun getVideoQuality(): VideoQuality {
        return getEnum(qualityKey,  VideoQuality.FULL_HD)
    }

    override suspend fun isUseWifiNetwork(): Boolean {
        // Passes true as the fallback, so an unset preference reads as Wi-Fi enabled.
        return get(useWifiKey, true)
    }

    override suspend fun setVideoQuality(quality: VideoQuality) {
        set(qualityKey, quality.name)
    }

    override suspend fun getStorageBehavior(): VideoStorageBehavior {
        return getEnum(storageBehaviorKey, VideoStorageBehavior.DISABLED)
    }

    override suspend fun isPowerModeSeen(): Boolean {
        return get(powerModeSeenKey, false)
    }

    override suspend fun setQualitySelected() {
        set(qualitySelectedKey, true)
    }

    override suspend fun setReminderBehavior(behavior: VideoReminderBehavior) {
        set(reminderBehaviorKey, behavior.name)
    }

    override suspend fun setUseWifiNetwork(useWifi: Boolean) {
        set(useWifiKey, useWifi)
    }
}

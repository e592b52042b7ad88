package valvovia

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.settings.VideoQuality
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior as ReminderPeriod
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior as StorageBehavior

/**
 * Older copy of DownloadSettingsRepositoryImpl: the same keys in the same data store, whose
 * values are the enum constant names the live repository writes.
 */
class PreferenceStore(@JvmField val store: DataStoreWrapper) : DataStoreWrapper by store {
    /**
     * An unmatched stored value falls back to FULL_HD, the same value passed as the default.
     */
    suspend fun getQualityType(): VideoQuality {
        val qualityType = store.get(
            PreferenceStore.qualityType, VideoQuality.FULL_HD.name,
        )
        return VideoQuality.entries.find { it.name == qualityType } ?: VideoQuality.FULL_HD
    }

    /**
     * Matches on the constant name, and anything unmatched yields THREE_DAYS.
     */
    suspend fun getReminderBehavior(): ReminderPeriod {
        val reminderTimeKey = store.get(
            PreferenceStore.reminderBehavior, ReminderPeriod.THREE_DAYS.name,
        )

        return ReminderPeriod.entries.find { it.name == reminderTimeKey } ?: ReminderPeriod.THREE_DAYS
    }

    /**
     * Matches on the constant name, and anything unmatched yields DISABLED.
     */
    suspend fun getStorageBehavior(): StorageBehavior {
        val storageBehaviorKey = store.get(
            PreferenceStore.storageBehavior, StorageBehavior.DISABLED.name,
        )

        return StorageBehavior.entries.find { it.name == storageBehaviorKey } ?: StorageBehavior.DISABLED
    }

    /**
     * These strings are the keys that values are stored under, so each must stay unique.
     */
    companion object {
        @JvmField val qualityType = stringPreferencesKey("SETTINGS_QUALITY_TYPE")
        @JvmField val userHasSelectQuality = booleanPreferencesKey("SETTINGS_USER_HAS_SELECT_QUALITY")
        @JvmField val useWifiNetwork = booleanPreferencesKey("SETTINGS_USE_WIFI_NETWORK")
        @JvmField val userSawSelectPowerMode = booleanPreferencesKey("SETTINGS_USER_SAW_SELECT_POWER_MODE")
        @JvmField val storageBehavior = stringPreferencesKey("SETTINGS_STORAGE_BEHAVIOR")
        @JvmField val reminderBehavior = stringPreferencesKey("SETTINGS_REMINDER_BEHAVIOR")
    }
}

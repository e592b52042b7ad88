package valvovia

class PreferenceStore(@JvmField val store: SettingsStore) : DownloadSettingsStorage, SettingsStore by store {
    /**
     * An unmatched stored value falls back to FULL_HD, the same value passed as the default.
     */
    suspend fun getQualityType(): VideoQuality {
        val qualityType = store.writeValue(
            PreferenceStore.qualityType, VideoQuality.FULL_HD.value,
        )
        return VideoQuality.entries.find { it.value == qualityType } ?: VideoQuality.FULL_HD
    }

    /**
     * Matches on ReminderPeriod.key(), and anything unmatched yields ThreeDays.
     */
    suspend fun getReminderBehavior(): ReminderPeriod {
        val reminderTimeKey = store.writeValue(
            PreferenceStore.reminderBehavior, ReminderPeriod.ThreeDays.key(),
        )

        return ReminderPeriod.entries.find { it.key() == reminderTimeKey } ?: ReminderPeriod.ThreeDays
    }

    /**
     * Matches on StorageBehavior.key(), and anything unmatched yields Disabled.
     */
    suspend fun getStorageBehavior(): StorageBehavior {
        val storageBehaviorKey = store.writeValue(
            PreferenceStore.storageBehavior, StorageBehavior.Disabled.key(),
        )

        return StorageBehavior.entries.find { it.key() == storageBehaviorKey } ?: StorageBehavior.Disabled
    }

    /**
     * These strings are the keys that values are stored under, so each must stay unique.
     */
    companion object {
        @JvmField val qualityType = TextValue("SETTINGS_QUALITY_TYPE")
        @JvmField val userHasSelectQuality = TextValue("SETTINGS_USER_HAS_SELECT_QUALITY")
        @JvmField val useWifiNetwork = TextValue("SETTINGS_USE_WIFI_NETWORK")
        @JvmField val userSawSelectPowerMode = TextValue("SETTINGS_USER_SAW_SELECT_POWER_MODE")
        @JvmField val storageBehavior = TextValue("SETTINGS_STORAGE_BEHAVIOR")
        @JvmField val reminderBehavior = TextValue("SETTINGS_REMINDER_BEHAVIOR")
    }
}

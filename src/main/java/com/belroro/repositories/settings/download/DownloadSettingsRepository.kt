/*
 * Declares suspend accessors for download settings: video quality, whether a quality choice was
 * made, Wi-Fi use, storage and reminder behaviour, and a power-mode-seen flag. Most settings pair
 * a getter with a setter, but the two flag setters take no argument, so through this contract
 * those flags can only be turned on, never cleared.
 */
package com.belroro.repositories.settings.download

import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior

interface DownloadSettingsRepository {
    suspend fun getVideoQuality(): VideoQuality
    suspend fun setVideoQuality(quality: VideoQuality)

    suspend fun isQualitySelectionMade(): Boolean
    suspend fun setQualitySelected()

    suspend fun isUseWifiNetwork(): Boolean
    suspend fun setUseWifiNetwork(useWifi: Boolean)

    suspend fun setStorageBehavior(behavior: VideoStorageBehavior)
    suspend fun getStorageBehavior(): VideoStorageBehavior

    suspend fun getReminderBehavior(): VideoReminderBehavior
    suspend fun setReminderBehavior(behavior: VideoReminderBehavior)

    suspend fun markPowerModeSeen()
    suspend fun isPowerModeSeen(): Boolean
}

/*
 * Contract for reading and writing user settings: notification switches, playback toggles, video
 * reminder, storage and quality choices, prompt timestamps, and player language and subtitle
 * style. Plain getters and setters are synchronous, while the player-language, subtitle and
 * quality savers and loaders are suspend functions for coroutine callers. Nullable Boolean getters
 * can return null, which callers must handle apart from false.
 */
package com.belroro.repositories.settings

import com.belroro.repositories.models.PlayerConfig
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.utils.SharedPreferenceLiveData

interface SettingsRepository {
    fun isNotificationsEnabled(): Boolean?
    fun isNotificationEnabled(type: NotificationType): Boolean
    /**
     * Per-type switch, read back by isNotificationEnabled with the same NotificationType.
     */
    fun setNotificationEnabled(type: NotificationType, enabled: Boolean)
    fun clearAll()
    fun isVideoStorageEnabled(): Boolean?
    /** Whether the power-saving (safe mode) notice has been shown once. */
    fun isSafeModeDialogShown(): Boolean
    fun setSafeModeDialogShown()
    /** Stores whether the safe mode state changed since the notice was last handled. */
    fun setSafeModeChanged(changed: Boolean)
    fun clearPlayerLanguage()
    fun isAutoPlayEnabled(): Boolean?
    fun setAutoPlay(enabled: Boolean)
    fun isCaptionsEnabled(): Boolean?
    fun setCaptionsEnabled(enabled: Boolean)
    fun isLoopEnabled(): Boolean?
    fun setLoop(enabled: Boolean)
    fun isPipEnabled(): Boolean?
    fun isSkipIntroEnabled(): Boolean?
    fun setSkipIntro(enabled: Boolean)
    fun isOnboardingDone(): Boolean?
    fun resetAutoPlay()
    fun isDebugMode(): Boolean?
    fun isBackgroundPlayEnabled(): Boolean
    fun isSubtitlesEnabled(): Boolean?
    fun clearSubtitles()
    fun getVideoReminderBehavior(): VideoReminderBehavior
    fun setVideoReminderBehavior(behavior: VideoReminderBehavior)
    fun resetVideoReminder()
    fun getVideoStorageBehavior(): VideoStorageBehavior
    fun setVideoStorageBehavior(behavior: VideoStorageBehavior)
    fun getVideoQuality(): VideoQuality
    fun setVideoQuality(quality: VideoQuality)
    fun resetVideoQuality()
    /**
     * Returns a LiveData backed by shared preferences that observers can watch for a Long value.
     */
    fun getSettingsLiveData(): SharedPreferenceLiveData<Long>
    /**
     * Null lets callers tell an unsaved position from a stored zero.
     */
    fun getLastPosition(): Long?
    fun setLastPosition(position: Long)
    /** Stores when the rating prompt was last answered (epoch ms; -1 once the store page was opened). */
    fun setRatingTime(time: Long)
    /** Stores when the account prompt was last shown (epoch ms). */
    fun saveLastShownTime(time: Long)
    fun resetCache()
    fun getPlayerConfig(): PlayerConfig?
    suspend fun clearPlayerSettings()
    fun clearPlayerLanguageCache(): Unit
    suspend fun savePreferredLanguage(language: PlayerLanguage, label: String)
    suspend fun savePlayerLanguage(language: PlayerLanguage, label: String)
    suspend fun savePlayerSubtitlesStyle(style: PlayerSubtitlesStyle)
    suspend fun saveVideoQuality(quality: VideoQuality)
    suspend fun setSubtitlesTextSize(textSize: PlayerSubtitlesTextSize)
    suspend fun loadPlayerConfig(): TrackLang
    suspend fun loadVideoQuality(): PlayerSubtitlesTextSize
    suspend fun loadVideoReminderBehavior(): PlayerSubtitlesStyle
}

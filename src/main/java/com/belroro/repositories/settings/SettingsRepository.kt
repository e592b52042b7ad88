package com.belroro.repositories.settings

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.models.PlayerConfig
import com.belroro.utils.SharedPreferenceLiveData

/**
 * Nearly every member returns a nullable type, even setters via Unit?, so callers must handle
 * null. isLoopEnabled, setLoop, saveVideoQuality and resetVideoReminder are the non-nullable
 * exceptions.
 */
interface SettingsRepository {
    val settingsLiveData: SharedPreferenceLiveData

    //Onboarding
    val isOnboardingDone: Boolean?

    //Notifications
    val isNotificationsEnabled: Boolean?
    val videoReminderBehavior: VideoReminderBehavior?
    fun setVideoReminderBehavior(behavior: VideoReminderBehavior): Unit?

    //Cache
    val isVideoStorageEnabled: Boolean?
    val videoStorageBehavior: VideoStorageBehavior?
    fun setVideoStorageBehavior(behavior: VideoStorageBehavior): Unit?
    fun resetCache(): Unit?

    //Advanced
    val isDebugMode: Boolean?

    //Players
    val isAutoPlayEnabled: Boolean?
    val isCaptionsEnabled: Boolean?
    fun setCaptionsEnabled(isEnabled: Boolean): Unit?
    val isSkipIntroEnabled: Boolean?

    val isLoopEnabled: Boolean
    val isPipEnabled: Boolean?
    val isBackgroundPlayEnabled: Boolean?

    val lastPosition: Long?
    fun setAutoPlay(enabled: Boolean): Unit?
    fun resetAutoPlay(): Unit?
    val videoQuality: VideoQuality?

    //Video Quality
    fun setVideoQuality(quality: VideoQuality): Unit?

    fun resetVideoQuality(): Unit?
    fun setLastPosition(time: Long): Unit?
    fun setLoop(isEnabled: Boolean)
    fun setSkipIntro(isEnabled: Boolean): Unit?
    fun clearAll(): Unit?

    //Player language
    suspend fun savePlayerLanguage(language: PlayerLanguage, code: String): Unit?
    val playerConfig: PlayerConfig?

    suspend fun savePreferredLanguage(language: PlayerLanguage, code: String): Unit?
    fun clearPlayerSettings(): Unit?
    fun clearPlayerLanguageCache(): Unit?
    fun clearPlayerLanguage(): Unit?

    //Player subtitles
    val areSubtitlesEnabled: Boolean?
    fun clearSubtitles(): Unit?

    suspend fun loadPlayerConfig(): PlayerConfig?
    suspend fun loadVideoQuality(): VideoQuality?
    suspend fun loadVideoReminderBehavior(): VideoReminderBehavior?
    suspend fun saveVideoQuality(quality: VideoQuality)
    suspend fun resetVideoReminder()

    suspend fun savePlayerSubtitlesStyle(style: PlayerSubtitlesStyle): Unit?
    suspend fun setSubtitlesTextSize(size: PlayerSubtitlesTextSize): Unit?

}

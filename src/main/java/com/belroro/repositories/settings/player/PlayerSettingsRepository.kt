/*
 * Declares the contract for the video player's preferences. It covers a cached player config that
 * can be read without a coroutine, and a flow of the subtitle language and label. It also has
 * suspend getters and setters for quality, smart pause, gestures, audio and subtitle languages,
 * and subtitle style and size.
 */
package com.belroro.repositories.settings.player

import com.belroro.repositories.models.PlayerConfig
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.player.entities.LanguageAndLabel
import com.belroro.repositories.settings.player.entities.PlayerLanguage
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize
import kotlinx.coroutines.flow.Flow

interface PlayerSettingsRepository {

    /**
     * Not suspending, so it can be read outside a coroutine; null until a config has been loaded.
     */
    fun getPlayerConfig(): PlayerConfig?

    /** Subtitle language and label, re-emitted whenever either stored value changes. */
    fun observeConfigSharedFlow(): Flow<LanguageAndLabel>

    /**
     * Suspending, so a caller can await it before reading getPlayerConfig again.
     */
    suspend fun refreshPlayerConfig()

    suspend fun setVideoQuality(quality: VideoQuality)

    suspend fun isSmartPauseEnabled(): Boolean
    suspend fun setSmartPauseEnabled(enabled: Boolean)

    suspend fun isGestureEnabled(): Boolean
    /**
     * Takes no argument, and this contract offers no call that turns gestures back off.
     */
    suspend fun enableGesture()

    /**
     * Both language setters take a display label alongside the language, matching the pairs that
     * LanguageAndLabel carries.
     */
    suspend fun setAudioLanguage(language: PlayerLanguage, label: String)
    suspend fun setSubtitlesLanguage(language: PlayerLanguage, label: String)

    suspend fun getSubtitlesStyle(): PlayerSubtitlesStyle
    suspend fun setSubtitlesStyle(style: PlayerSubtitlesStyle)

    suspend fun getSubtitlesSize(): PlayerSubtitlesTextSize
    suspend fun setSubtitlesSize(size: PlayerSubtitlesTextSize)
}

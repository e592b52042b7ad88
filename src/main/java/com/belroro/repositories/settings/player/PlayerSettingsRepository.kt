package com.belroro.repositories.settings.player

import com.belroro.repositories.models.PlayerConfig
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.player.entities.PlayerLanguage
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize
import kotlinx.coroutines.flow.Flow

interface PlayerSettingsRepository {

    fun observeConfig(): Flow<PlayerConfig>
    /**
     * Not suspending, unlike the getters below, so it can be read outside a coroutine; callers
     * must handle null.
     */
    fun getConfig(): PlayerConfig?

    suspend fun getPlayerLanguage(): String?
    suspend fun setPlayerLanguage(language: PlayerLanguage, label: String)

    /**
     * Nullable, so callers handle null separately from false.
     */
    suspend fun getSubtitlesEnabled(): Boolean?
    suspend fun setSubtitlesEnabled(isEnabled: Boolean)

    suspend fun getSubtitlesLanguage(): String?
    suspend fun setSubtitlesLanguage(language: PlayerLanguage, label: String)

    suspend fun getVideoQuality(): VideoQuality?
    suspend fun setVideoQuality(quality: VideoQuality)

    suspend fun getSubtitlesTextSize(): PlayerSubtitlesTextSize?
    suspend fun setSubtitlesTextSize(size: PlayerSubtitlesTextSize)

    suspend fun setSubtitlesStyle(style: PlayerSubtitlesStyle)

    suspend fun resetSettings()
}

/*
 * Stores the video player's preferences (video quality, audio and subtitle language and label,
 * subtitle style and size, gesture and smart-pause flags) through the delegated DataStoreWrapper
 * get, set, getEnum and observe calls. It also keeps a cached PlayerConfig that is mirrored to a
 * remote endpoint. Reads of subtitle style, size and the observed subtitle language prefer that
 * cached config and fall back to local values. The cache is filled by the first such read or by
 * refreshPlayerConfig. Setters write locally first, then patch the cache and push it, but until
 * the cache exists they only write locally.
 */
package com.belroro.repositories.settings.player

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.extensions.checkCode
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.models.PlayerConfig
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.player.entities.LanguageAndLabel
import com.belroro.repositories.settings.player.entities.PlayerLanguage
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize
import com.belroro.repositories.source.network.api.CommonApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PlayerSettingsRepositoryImpl @Inject constructor(
    private val commonApi: CommonApi,
    private val dataStoreWrapper: DataStoreWrapper,
) : PlayerSettingsRepository, DataStoreWrapper by dataStoreWrapper {

    /**
     * These strings are the persisted key names, so renaming one makes previously saved values
     * unreachable under the new name.
     */
    companion object Keys {
        val videoQualityKey = stringPreferencesKey("SETTINGS_PLAYER_QUALITY_TYPE")

        // Audio
        val audioLanguageKey = stringPreferencesKey("PLAYER_AUDIO_LANGUAGE")
        val audioLanguageLabelKey = stringPreferencesKey("PLAYER_AUDIO_LANGUAGE_LABEL")

        // Subtitles
        val subtitlesLanguageKey = stringPreferencesKey("PLAYER_SUBTITLES_LANGUAGE")
        val subtitlesLanguageLabelKey = stringPreferencesKey("PLAYER_SUBTITLES_LANGUAGE_LABEL")
        val subtitlesStyleKey = stringPreferencesKey("PLAYER_SUBTITLES_TEXT_STYLE")
        val subtitlesSizeKey = stringPreferencesKey("PLAYER_SUBTITLES_TEXT_SIZE")

        // Features
        val gestureEnabledKey = booleanPreferencesKey("PLAYER_ENABLE_GESTURE")
        val smartPauseEnabledKey = booleanPreferencesKey("PLAYER_ENABLE_SMART_PAUSE")
    }

    /**
     * Shared by every reader and updater; it stays null until getRemotePlayerConfig runs, and
     * while null, updateRemotePlayerConfig does nothing.
     */
    private var playerConfig: PlayerConfig? = null

    /**
     * Returns the cache as is and never loads it, so this gives null before any remote read or
     * refresh.
     */
    override fun getPlayerConfig(): PlayerConfig? = playerConfig

    override suspend fun setVideoQuality(quality: VideoQuality) {
        set(Keys.videoQualityKey, quality.name)
        updateRemotePlayerConfig(videoQuality = quality)
    }

    override suspend fun isSmartPauseEnabled(): Boolean {
        return get(Keys.smartPauseEnabledKey, true)
    }

    override suspend fun setSubtitlesLanguage(language: PlayerLanguage, label: String) {
        // Turning subtitles off stores "off" as the label as well
        val labelToSet = if (language.language == "off") {
            "off"
        } else {
            label
        }
        set(Keys.subtitlesLanguageKey, language.language)
        set(Keys.subtitlesLanguageLabelKey, labelToSet)
        // Passing labelToSet rather than label keeps the cache matching storage: language "off"
        // with label "English" leaves "off" in both.
        updateRemotePlayerConfig(subLanguage = language, subLabel = labelToSet)
    }

    override suspend fun getSubtitlesStyle(): PlayerSubtitlesStyle {
        // The first call may trigger a network request; the local value, defaulting to
        // BLACK_BACKGROUND, is used only when the config's subStyle is null.
        return getRemotePlayerConfig().subStyle ?: getEnum(
            Keys.subtitlesStyleKey,
            PlayerSubtitlesStyle.BLACK_BACKGROUND
        )
    }

    override suspend fun setSmartPauseEnabled(enabled: Boolean) {
        set(Keys.smartPauseEnabledKey, enabled)
    }

    override suspend fun enableGesture() {
        set(Keys.gestureEnabledKey, true)
    }

    override suspend fun setSubtitlesStyle(style: PlayerSubtitlesStyle) {
        set(Keys.subtitlesStyleKey, style.name)
        // The remote update sends style and size together, so the cached size is replaced by the
        // locally stored one, MEDIUM if none was saved.
        val currentSize = getEnum(Keys.subtitlesSizeKey, PlayerSubtitlesTextSize.MEDIUM)
        updateRemotePlayerConfig(subStyle = style, subSize = currentSize)
    }

    override suspend fun getSubtitlesSize(): PlayerSubtitlesTextSize {
        return getRemotePlayerConfig().subSize ?: getEnum(
            Keys.subtitlesSizeKey,
            PlayerSubtitlesTextSize.MEDIUM
        )
    }

    override suspend fun setSubtitlesSize(size: PlayerSubtitlesTextSize) {
        set(Keys.subtitlesSizeKey, size.name)
        // Mirrors setSubtitlesStyle: the cached style is overwritten with the stored style,
        // BLACK_BACKGROUND if unset.
        val currentStyle = getEnum(Keys.subtitlesStyleKey, PlayerSubtitlesStyle.BLACK_BACKGROUND)
        updateRemotePlayerConfig(subStyle = currentStyle, subSize = size)
    }

    override suspend fun isGestureEnabled(): Boolean {
        return get(Keys.gestureEnabledKey, true)
    }

    override suspend fun setAudioLanguage(language: PlayerLanguage, label: String) {
        set(Keys.audioLanguageKey, language.language)
        set(Keys.audioLanguageLabelKey, label)
        updateRemotePlayerConfig(language = language, audioLabel = label)
    }

    override fun observeConfigSharedFlow(): Flow<LanguageAndLabel> {
        // Emits again whenever either stored key changes, and each emission consults the config;
        // non-null cached subLanguage and subLabel override the stored pair.
        return combine(
            observe(Keys.subtitlesLanguageKey, "off"),
            observe(Keys.subtitlesLanguageLabelKey, "")
        ) { language, label ->
            val config = getRemotePlayerConfig()
            val lng = config.subLanguage?.language ?: language
            val lbl = config.subLabel ?: label
            LanguageAndLabel(lng, lbl)
        }
    }

    override suspend fun refreshPlayerConfig() {
        // Forces a new fetch; the result is kept only in playerConfig and the return value is
        // dropped.
        getRemotePlayerConfig(true)
    }

    // Falls back to the locally stored settings when the request fails
    private suspend fun getRemotePlayerConfig(forceRefresh: Boolean = false): PlayerConfig {
        // With forceRefresh true, takeIf yields null, so the run block refetches even when a cache
        // exists.
        return playerConfig?.takeIf { !forceRefresh } ?: run {
            // Any exception from the request or getBodyOrThrow becomes null, and the locally built
            // config is cached instead, so later reads do not retry until a refresh.
            val config = runCatching { commonApi.getPlayerConfiguration().getBodyOrThrow() }.getOrNull() ?: getLocalPlayerConfig()
            playerConfig = config
            config
        }
    }

    private suspend fun localAudioLanguage(): PlayerLanguage {
        // Falls back to "ru" when no audio language has been saved.
        val language = get(Keys.audioLanguageKey, "ru")
        return PlayerLanguage(language)
    }

    private suspend fun localSubtitlesLanguage(): PlayerLanguage {
        val language = get(Keys.subtitlesLanguageKey, "off")
        return PlayerLanguage(language)
    }

    /**
     * Builds the fallback config from stored values, using these defaults: audio "ru", empty
     * labels, subtitles "off", BLACK_BACKGROUND, MEDIUM and FULL_HD.
     */
    private suspend fun getLocalPlayerConfig(): PlayerConfig {
        val audioLanguage = localAudioLanguage()
        val audioLabel = get(Keys.audioLanguageLabelKey, "")
        val subtitlesLanguage = localSubtitlesLanguage()
        val subLabel = get(Keys.subtitlesLanguageLabelKey, "")
        val subStyle =
            getEnum(Keys.subtitlesStyleKey, PlayerSubtitlesStyle.BLACK_BACKGROUND)
        val subSize =
            getEnum(Keys.subtitlesSizeKey, PlayerSubtitlesTextSize.MEDIUM)
        val videoQuality = getEnum(Keys.videoQualityKey, VideoQuality.FULL_HD)
        return PlayerConfig(
            audioLanguage = audioLanguage,
            audioLabel = audioLabel,
            subLanguage = subtitlesLanguage,
            subLabel = subLabel,
            subSize = subSize,
            subStyle = subStyle,
            videoQuality = videoQuality,
        )
    }

    /**
     * A null argument keeps the cached field and a non-null one replaces it, so this call can
     * never clear a field.
     */
    private suspend fun updateRemotePlayerConfig(
        language: PlayerLanguage? = null,
        audioLabel: String? = null,
        subLanguage: PlayerLanguage? = null,
        subLabel: String? = null,
        subStyle: PlayerSubtitlesStyle? = null,
        subSize: PlayerSubtitlesTextSize? = null,
        videoQuality: VideoQuality? = null,
    ) {
        val config = (playerConfig ?: return).let {
            it.copy(
                audioLanguage = language ?: it.audioLanguage,
                audioLabel = audioLabel ?: it.audioLabel,
                subLanguage = subLanguage ?: it.subLanguage,
                subLabel = subLabel ?: it.subLabel,
                subSize = subSize ?: it.subSize,
                subStyle = subStyle ?: it.subStyle,
                videoQuality = videoQuality ?: it.videoQuality
            )
        }
        // The cache is updated before the push, and runCatching drops any failure, so the local
        // value and the cache keep the change even if the server does not.
        playerConfig = config
        runCatching { commonApi.setPlayerConfiguration(config).checkCode() }
    }
}

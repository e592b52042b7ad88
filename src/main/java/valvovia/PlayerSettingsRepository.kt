/*
 * Keeps player settings in a local SettingsStore and mirrors them in a cached PlayerConfiguration
 * that is also exchanged with a network PlayerConfigurationDataSource. fetchConfiguration fills
 * the cache once, from the network if possible and otherwise from the local loaders, and the
 * getters read through that cache. Setters write to the local store first, then merge the change
 * into the cache and upload the merged result. Until a fetch has filled the cache, setters only
 * touch the local store.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import com.belroro.core.network.impl.internal.datasource.player.PlayerConfigurationDataSource

class PlayerSettingsRepository(
    private val networkSource: ComponentHolder,
    private val dataSource: SettingsStore,
) : SettingsStore {

    /**
     * In-memory cache shared by fetchConfiguration and updateConfiguration. It stays null until
     * the first fetchConfiguration call, and while it is null updateConfiguration neither caches
     * nor uploads.
     */
    private var configuration: PlayerConfiguration? = null

    /**
     * These four SettingsStore overrides only delegate to dataSource and never use networkSource
     * or the cache.
     */
    override suspend fun readSetting(key: TextValue, defaultValue: Int?, parser: DispatchFunction3) = dataSource.readSetting(key, defaultValue, parser)

    override suspend fun writeSetting(key: TextValue, value: Any?) = dataSource.writeSetting(key, value)

    override fun observeSetting(key: TextValue, value: Any?) = dataSource.observeSetting(key, value)

    override suspend fun writeSettingAsync(key: TextValue, value: Any?) = dataSource.writeSettingAsync(key, value)

    /**
     * Builds a configuration from the local store alone, awaiting each setting in turn. Nothing
     * here is written to the cache; fetchConfiguration does that.
     */
    suspend fun loadAllSettings(): PlayerConfiguration {
        val audioLanguage = loadAudioLanguage()
        // The result of writeSetting is cast to String, so a non-String value throws
        // ClassCastException here.
        val audioLanguageLabel = writeSetting(audioLanguageLabelKey, "") as String
        val subtitlesLanguage = loadSubtitlesLanguage()
        val subtitlesLanguageLabel = writeSetting(subtitlesLanguageLabelKey, "") as String
        val subtitlesTextStyle = loadSubtitlesTextStyle()
        val subtitlesTextSize = loadSubtitlesTextSize()
        val qualityType = loadQualityType()

        return PlayerConfiguration(
            audioLanguage = audioLanguage,
            subtitlesLanguage = subtitlesLanguage,
            audioLanguageLabel = audioLanguageLabel,
            subtitlesLanguageLabel = subtitlesLanguageLabel,
            subtitlesTextStyle = subtitlesTextStyle,
            subtitlesTextSize = subtitlesTextSize,
            qualityType = qualityType,
        )
    }

    /**
     * With forceRefresh false and a filled cache, no network or store call is made.
     */
    suspend fun fetchConfiguration(forceRefresh: Boolean): PlayerConfiguration {
        if (configuration != null && !forceRefresh) {
            // configuration is a mutable property, so it cannot be smart-cast and is asserted
            // non-null after the check above.
            return configuration!!
        }

        // Any Throwable from the cast, the request or unwrapOr becomes null, which selects the
        // local fallback below.
        val remotConfig = try {
            val configResponse = (networkSource.component as PlayerConfigurationDataSource).getPlayerConfiguration()
            val config = configResponse.unwrapOr(PlayerConfiguration(), ViewModelActionAdapter(24), null).value
            config as PlayerConfiguration
        } catch (e: Throwable) {
            null
        }

        // For example, if forceRefresh is true and the network call throws, the locally built
        // configuration replaces whatever was cached.
        val finalConfig = remotConfig ?: loadAllSettings()
        configuration = finalConfig
        return finalConfig
    }

    suspend fun getSubtitlesTextSize(): SelectionSource {
        // If the cached configuration has no text size, the local value is loaded on every call
        // and is not written back to the cache.
        return fetchConfiguration(false).subtitlesTextSize ?: loadSubtitlesTextSize()
    }

    suspend fun getSubtitlesTextStyle(): SelectionTarget {
        return fetchConfiguration(false).subtitlesTextStyle ?: loadSubtitlesTextStyle()
    }

    suspend fun getQualityType(): VideoQuality {
        return fetchConfiguration(false).qualityType ?: loadQualityType()
    }

    suspend fun loadAudioLanguage(): LanguageCode {
        // The stored string is wrapped as is; no check is made against known language codes.
        val value = writeSetting(audioLanguageKey, "ru") as String
        return LanguageCode(value)
    }

    suspend fun loadSubtitlesLanguage(): LanguageCode {
        val value = writeSetting(subtitlesLanguageKey, "off") as String
        return LanguageCode(value)
    }

    suspend fun loadSubtitlesTextSize(): SelectionSource {
        val defaultSize = SelectionSource.MEDIUM
        val value = writeSetting(subtitlesTextSizeKey, defaultSize.value) as String
        // Matching uses each entry's value, and an unmatched string falls back to MEDIUM. The
        // style and quality loaders below follow the same pattern.
        return SelectionSource.entries.firstOrNull { it.value == value } ?: defaultSize
    }

    suspend fun loadSubtitlesTextStyle(): SelectionTarget {
        val defaultStyle = SelectionTarget.BLACK_BACKGROUND
        val value = writeSetting(subtitlesTextStyleKey, defaultStyle.value) as String
        return SelectionTarget.entries.firstOrNull { it.value == value } ?: defaultStyle
    }

    suspend fun loadQualityType(): VideoQuality {
        val defaultType = VideoQuality.FULL_HD
        val value = writeSetting(qualityTypeKey, defaultType.value) as String
        return VideoQuality.entries.firstOrNull { it.value == value } ?: defaultType
    }

    suspend fun setAudioLanguage(language: LanguageCode, label: String) {
        dataSource.writeSettingAsync(audioLanguageKey, language.value)
        dataSource.writeSettingAsync(audioLanguageLabelKey, label)
        updateConfiguration(audioLanguage = language, audioLanguageLabel = label)
    }

    suspend fun setSubtitlesLanguage(language: LanguageCode, label: String) {
        // For example, language "off" with label "Russian" stores and caches the label "off".
        val finalLabel = if (language.value == "off") "off" else label
        dataSource.writeSettingAsync(subtitlesLanguageKey, language.value)
        dataSource.writeSettingAsync(subtitlesLanguageLabelKey, finalLabel)
        updateConfiguration(subtitlesLanguage = language, subtitlesLanguageLabel = finalLabel)
    }

    suspend fun setSubtitlesTextSize(size: SelectionSource) {
        dataSource.writeSettingAsync(subtitlesTextSizeKey, size.name)
        // The style is reloaded from the store and passed along with the new size, so the cached
        // style is overwritten by the stored one.
        val currentStyle = loadSubtitlesTextStyle()
        updateConfiguration(subtitlesTextStyle = currentStyle, subtitlesTextSize = size)
    }

    suspend fun setSubtitlesTextStyle(style: SelectionTarget) {
        dataSource.writeSettingAsync(subtitlesTextStyleKey, style.name)
        val currentSize = loadSubtitlesTextSize()
        updateConfiguration(subtitlesTextStyle = style, subtitlesTextSize = currentSize)
    }

    suspend fun setQualityType(quality: VideoQuality) {
        dataSource.writeSettingAsync(qualityTypeKey, quality.name)
        updateConfiguration(qualityType = quality)
    }

    suspend fun resetConfiguration() {
        // The returned configuration is discarded; the point is the replaced cache.
        fetchConfiguration(true)
    }

    private suspend fun updateConfiguration(
        audioLanguage: LanguageCode? = null,
        audioLanguageLabel: String? = null,
        subtitlesLanguage: LanguageCode? = null,
        subtitlesLanguageLabel: String? = null,
        subtitlesTextStyle: SelectionTarget? = null,
        subtitlesTextSize: SelectionSource? = null,
        qualityType: VideoQuality? = null,
    ) {
        // Null arguments keep the cached value. For example, setQualityType(HD) changes only
        // qualityType and copies the other six fields.
        val currentConfig = configuration
        val updatedConfig = currentConfig?.let { config: PlayerConfiguration ->
            PlayerConfiguration(
                audioLanguage = audioLanguage ?: config.audioLanguage,
                audioLanguageLabel = audioLanguageLabel ?: config.audioLanguageLabel,
                subtitlesLanguage = subtitlesLanguage ?: config.subtitlesLanguage,
                subtitlesLanguageLabel = subtitlesLanguageLabel ?: config.subtitlesLanguageLabel,
                subtitlesTextSize = subtitlesTextSize ?: config.subtitlesTextSize,
                subtitlesTextStyle = subtitlesTextStyle ?: config.subtitlesTextStyle,
                qualityType = qualityType ?: config.qualityType,
            )
        }
        configuration = updatedConfig
        // With no cached configuration there is nothing to merge, so the method returns before
        // uploading.
        val configToSend = updatedConfig ?: return

        try {
            (networkSource.component as PlayerConfigurationDataSource).setPlayerConfiguration(configToSend.toPromoModel())
        } catch (e: Throwable) {
            // Upload failures are ignored; the cached configuration is already updated.
        }
    }

    /**
     * Store keys used by the loaders and setters. Each default lives in its load method, for
     * example FULL_HD for quality.
     */
    companion object {
        val qualityTypeKey = TextValue("SETTINGS_PLAYER_QUALITY_TYPE")
        val audioLanguageKey = TextValue("PLAYER_AUDIO_LANGUAGE")
        val audioLanguageLabelKey = TextValue("PLAYER_AUDIO_LANGUAGE_LABEL")
        val subtitlesLanguageKey = TextValue("PLAYER_SUBTITLES_LANGUAGE")
        val subtitlesLanguageLabelKey = TextValue("PLAYER_SUBTITLES_LANGUAGE_LABEL")
        val subtitlesTextStyleKey = TextValue("PLAYER_SUBTITLES_TEXT_STYLE")
        val subtitlesTextSizeKey = TextValue("PLAYER_SUBTITLES_TEXT_SIZE")

        val gestureEnabledKey = TextValue("PLAYER_ENABLE_GESTURE")
        val smartPauseEnabledKey = TextValue("PLAYER_ENABLE_SMART_PAUSE")

        val fastPlaybackHintCountKey = TextValue("FAST_PLAYBACK_HINT_COUNT")
    }
}

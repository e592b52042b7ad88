/*
 * Stores app and player settings in SharedPreferences and keeps the player settings in step with a
 * player configuration held on the server. On construction, a background coroutine copies a legacy
 * JSON settings entry from the key-value DAO into preferences and then deletes that entry. Simple
 * getters and setters read and write single preference keys with defaults, and several of them
 * catch and log type or parse errors. Player settings go through cachedConfig:
 * getRemotePlayerConfig fills it from the server or from local preferences, and the load methods
 * copy server values into preferences. The save methods write preferences, merge the change into
 * the cache and send only the changed fields to the server.
 */
package com.belroro.repositories.settings

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import android.content.SharedPreferences
import com.belroro.extensions.getBody
import com.belroro.extensions.checkResponse
import com.belroro.repositories.Result
import com.belroro.repositories.models.OldSettingsData
import com.belroro.repositories.models.PlayerConfig
import com.belroro.repositories.settings.download.entities.VideoQuality as EntityVideoQuality
import com.belroro.repositories.settings.player.entities.PlayerLanguage as EntityPlayerLanguage
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize as EntityTextSize
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.utils.SharedPreferenceLiveData
import com.squareup.moshi.Moshi
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Key of the legacy settings row in KeyValueDao; the migration in init reads this row and deletes
 * it once every value has been copied.
 */
private const val SETTINGS_KEY = "settings"

class SettingsRepositoryImpl @Inject constructor(
    private val preferences: SharedPreferences,
    private val keyValueDao: KeyValueDao,
    private val moshi: Moshi,
    private val commonApi: CommonApi
) : SettingsRepository {

    /**
     * Live value for LATEST_REQUEST_CONFIRM_TIME_KEY, exposed through getSettingsLiveData;
     * resetCache is the only method here that writes this key.
     */
    private val preferenceLiveData = object : SharedPreferenceLiveData<Long>(
        preferences,
        LATEST_REQUEST_CONFIRM_TIME_KEY
    ) {
        // Returns 0 when the key has never been written, so the value reads 0 until resetCache
        // first runs.
        override fun readValue(key: String): Long {
            return preferences.getLong(key, 0)
        }
    }

    /**
     * Last player configuration, taken from the server or built from preferences; it is null until
     * getRemotePlayerConfig first runs, and setRemotePlayerConfig only merges into it once it is
     * set.
     */
    private var cachedConfig: PlayerConfig? = null

    init {
        // Moves settings stored under the old key-value entry into preferences, then deletes the entry
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // An empty result gives null through getOrNull(0); that null passes through the chain,
            // skips every setter and still reaches the delete.
            runCatching {
                keyValueDao.getByKey(SETTINGS_KEY).getOrNull(0)
            }.mapCatching {
                // A Moshi parse error is thrown inside mapCatching and turns the chain into a
                // failure, so the error is logged and the entry is kept rather than crashing the
                // app.
                it?.value?.let { json ->
                    moshi.adapter(OldSettingsData::class.java).fromJson(json)
                }
            }.mapCatching { oldSettings ->
                oldSettings?.apply {
                    videoQuality()?.let(::setVideoQuality)
                    downloadThroughWifi()?.let(::setAutoPlay)
                    videoStorageBehavior()?.let(::setVideoStorageBehavior)
                    videoReminderBehavior()?.let(::setVideoReminderBehavior)
                    notificationPersonal()?.let { setNotificationEnabled(NotificationType.PERSONAL, it) }
                    notificationInfo()?.let { setNotificationEnabled(NotificationType.INFO, it) }
                    notificationSystem()?.let { setNotificationEnabled(NotificationType.SYSTEM, it) }
                    notificationServiceNews()?.let { setNotificationEnabled(NotificationType.SERVICE_NEWS, it) }
                    notificationNoveltyOfCatalog()?.let { setNotificationEnabled(NotificationType.NOVELTY_OF_CATALOG, it) }
                    notificationPromo()?.let { setNotificationEnabled(NotificationType.PROMO, it) }
                }
                // Runs only if every earlier step succeeded; any exception above skips the delete,
                // and the legacy row stays for the next instance to retry.
                keyValueDao.deleteByKey(SETTINGS_KEY)
            }.onFailure {
                Timber.e(it)
            }
        }
    }
    override fun isNotificationsEnabled(): Boolean? =
        preferences.getBoolean(SETTINGS_USE_WIFI_NETWORK, true)
    override fun clearAll() =
        preferences.edit().putBoolean(PIN_ONBOARDING_IS_SHOWED, true).apply()

    /**
     * SharedPreferences.getBoolean throws ClassCastException when the key holds a non-boolean
     * value; the catch logs it and returns false.
     */
    override fun isVideoStorageEnabled(): Boolean? =
        try { preferences.getBoolean(SETTINGS_USER_SAW_SELECT_POWER_MODE, false) } catch (t: Throwable) { Timber.e(t); false }
    override fun clearPlayerLanguage() =
        preferences.edit().putBoolean(SETTINGS_USER_SAW_SELECT_POWER_MODE, true).apply()
    override fun isSafeModeDialogShown(): Boolean =
        preferences.getBoolean(SETTINGS_USER_SAW_SELECT_POWER_MODE, false)
    override fun setSafeModeDialogShown() =
        preferences.edit().putBoolean(SETTINGS_USER_SAW_SELECT_POWER_MODE, true).apply()
    override fun setSafeModeChanged(changed: Boolean) =
        preferences.edit().putBoolean(SETTINGS_SAFE_MODE_CHANGED, changed).apply()

    override fun isAutoPlayEnabled(): Boolean? =
        preferences.getBoolean(PLAYER_ENABLE_GESTURE, true)
    override fun setAutoPlay(enabled: Boolean) =
        preferences.edit().putBoolean(SETTINGS_USE_WIFI_NETWORK, enabled).apply()

    override fun isCaptionsEnabled(): Boolean? =
        preferences.getBoolean(PIN_ONBOARDING_IS_SHOWED, false)
    override fun setCaptionsEnabled(enabled: Boolean) =
        preferences.edit().putBoolean(PLAYER_ENABLE_SMART_PAUSE, enabled).apply()

    override fun isLoopEnabled(): Boolean? =
        preferences.getBoolean(INTERNET_CONNECTION_IS_SHOWED, false)
    override fun setLoop(enabled: Boolean) =
        preferences.edit().putBoolean(PLAYER_GESTURES_HELP_VIEWED, enabled).apply()

    override fun isPipEnabled(): Boolean? =
        preferences.getBoolean(ONBOARDING_IS_SHOWED, false)

    override fun isSkipIntroEnabled(): Boolean? =
        preferences.getBoolean(PLAYER_GESTURES_HELP_VIEWED, false)
    override fun setSkipIntro(enabled: Boolean) =
        preferences.edit().putBoolean(SETTINGS_BIOMETRIC_ENABLED, enabled).apply()

    override fun isOnboardingDone(): Boolean? =
        preferences.getBoolean(KIDS_BANNER_SHOULD_SHOW, true)
    override fun resetAutoPlay() =
        preferences.edit().putBoolean(KIDS_BANNER_SHOULD_SHOW, false).apply()

    override fun isDebugMode(): Boolean? =
        preferences.getBoolean(PLAYER_ENABLE_SMART_PAUSE, true)

    /**
     * Same guarded read as isVideoStorageEnabled: a stored value of the wrong type is logged and
     * reads as false.
     */
    override fun isBackgroundPlayEnabled(): Boolean =
        try { preferences.getBoolean(SETTINGS_BIOMETRIC_ENABLED, false) } catch (t: Throwable) { Timber.e(t); false }

    override fun isSubtitlesEnabled(): Boolean? =
        try { preferences.getBoolean(SETTINGS_USER_HAS_SELECT_QUALITY, false) } catch (t: Throwable) { Timber.e(t); false }
    override fun clearSubtitles() =
        preferences.edit().putBoolean(SETTINGS_USER_HAS_SELECT_QUALITY, true).apply()

    /**
     * The value is stored as the enum name. An unknown name makes valueOf throw, and the error is
     * logged and replaced by THREE_DAYS, the same value returned when the key is missing.
     */
    override fun getVideoReminderBehavior(): VideoReminderBehavior =
        try { VideoReminderBehavior.valueOf(preferences.getString(SETTINGS_REMINDER_BEHAVIOR, VideoReminderBehavior.THREE_DAYS.name)!!) } catch (t: Throwable) { Timber.e(t); VideoReminderBehavior.THREE_DAYS }
    override fun setVideoReminderBehavior(behavior: VideoReminderBehavior) =
        preferences.edit().putString(SETTINGS_REMINDER_BEHAVIOR, behavior.name).apply()
    override fun resetVideoReminder() =
        preferences.edit().putBoolean(PLAYER_ENABLE_GESTURE, true).apply()


    override fun getVideoStorageBehavior(): VideoStorageBehavior =
        try { VideoStorageBehavior.valueOf(preferences.getString(SETTINGS_STORAGE_BEHAVIOR, VideoStorageBehavior.DISABLED.name)!!) } catch (t: Throwable) { Timber.e(t); VideoStorageBehavior.DISABLED }
    override fun setVideoStorageBehavior(behavior: VideoStorageBehavior) =
        preferences.edit().putString(SETTINGS_STORAGE_BEHAVIOR, behavior.name).apply()

    /**
     * Same parse-with-fallback pattern, defaulting to FULL_HD; this key is separate from
     * SETTINGS_PLAYER_QUALITY_TYPE, which saveVideoQuality uses.
     */
    override fun getVideoQuality(): VideoQuality =
        try { VideoQuality.valueOf(preferences.getString(SETTINGS_QUALITY_TYPE, VideoQuality.FULL_HD.name)!!) } catch (t: Throwable) { Timber.e(t); VideoQuality.FULL_HD }
    override fun setVideoQuality(quality: VideoQuality) =
        preferences.edit().putString(SETTINGS_QUALITY_TYPE, quality.name).apply()
    override fun resetVideoQuality() =
        preferences.edit().putBoolean(INTERNET_CONNECTION_IS_SHOWED, true).apply()

    override fun getSettingsLiveData(): SharedPreferenceLiveData<Long> = preferenceLiveData

    /**
     * Each type gets its own key built from the enum name, so PROMO gives
     * "SETTINGS_NOTIFICATION_PROMO". Renaming a constant loses its stored value, and a missing key
     * reads as enabled.
     */
    override fun isNotificationEnabled(type: NotificationType): Boolean =
        preferences.getBoolean("SETTINGS_NOTIFICATION_${type.name}", true)

    override fun setNotificationEnabled(type: NotificationType, enabled: Boolean) {
        preferences.edit().putBoolean("SETTINGS_NOTIFICATION_${type.name}", enabled).apply()
    }

    /**
     * Returns 0 when the key was never set, never null, even though the return type allows null.
     */
    override fun getLastPosition(): Long? =
        preferences.getLong(SETTINGS_NOTIFICATION_PERMIT_REQUEST, 0L)
    override fun setLastPosition(position: Long) =
        preferences.edit().putLong(SETTINGS_NOTIFICATION_PERMIT_REQUEST, position).apply()

    override fun setRatingTime(time: Long) =
        preferences.edit().putLong(SETTINGS_RATING_TIME, time).apply()

    override fun saveLastShownTime(time: Long) =
        preferences.edit().putLong(SETTINGS_ACCOUNT_DIALOG_TIME, time).apply()


    /**
     * Writes the current time in epoch milliseconds to the key that preferenceLiveData reads.
     */
    override fun resetCache() {
        preferences.edit().putLong(LATEST_REQUEST_CONFIRM_TIME_KEY, Date().time).apply()
    }

    /**
     * Returns only the cache. It stays null until loadPlayerConfig, loadVideoQuality,
     * loadVideoReminderBehavior or clearPlayerSettings has run.
     */
    override fun getPlayerConfig(): PlayerConfig? = cachedConfig

    override suspend fun clearPlayerSettings() {
        // force = true skips the cache and asks the server again. cachedConfig is replaced by the
        // response, or by the config built from preferences if the call fails.
        getRemotePlayerConfig(true)
    }

    override fun clearPlayerLanguageCache(): Unit = preferences.edit()
        .putBoolean(ONBOARDING_IS_SHOWED, true).apply()

    /**
     * Local preferences are written first, so they hold the choice even if the server update
     * fails. Only the audio fields are passed; the merge keeps cached values for every field
     * passed as null.
     */
    override suspend fun savePreferredLanguage(language: PlayerLanguage, label: String) {
        preferences.edit()
            .putString(PLAYER_AUDIO_LANGUAGE, language.lang).apply()
        preferences.edit()
            .putString(PLAYER_AUDIO_LANGUAGE_LABEL, label).apply()
        setRemotePlayerConfig(PlayerConfig(
            audioLanguage = EntityPlayerLanguage(language.lang),
            audioLabel = label
        ))
    }

    override suspend fun savePlayerLanguage(language: PlayerLanguage, label: String) {
        // For example, language "off" with label "English" stores and sends "off" as the label, so
        // subtitles that are turned off carry no language label.
        val subtitlesLabel = if (language.lang == "off") "off" else label
        preferences.edit()
            .putString(PLAYER_SUBTITLES_LANGUAGE, language.lang).apply()
        preferences.edit()
            .putString(PLAYER_SUBTITLES_LANGUAGE_LABEL, subtitlesLabel).apply()
        setRemotePlayerConfig(PlayerConfig(
            subLanguage = EntityPlayerLanguage(language.lang),
            subLabel = subtitlesLabel
        ))
    }

    /**
     * The current text size is read back from preferences and sent with the new style, so the
     * server receives both subtitle appearance fields together.
     */
    override suspend fun savePlayerSubtitlesStyle(style: PlayerSubtitlesStyle) {
        preferences.edit()
            .putString(PLAYER_SUBTITLES_TEXT_STYLE, style.name).apply()
        val size = getSubtitlesTextSize()
        setRemotePlayerConfig(PlayerConfig(
            subSize = size.toEntity(),
            subStyle = style
        ))
    }

    /**
     * The quality sent is read back from the key just written instead of taken from the parameter;
     * if that read fails to parse, FULL_HD is sent.
     */
    override suspend fun saveVideoQuality(quality: VideoQuality) {
        preferences.edit()
            .putString(SETTINGS_PLAYER_QUALITY_TYPE, quality.name).apply()
        val videoQuality = runCatching {
            VideoQuality.valueOf(preferences.getString(SETTINGS_PLAYER_QUALITY_TYPE, VideoQuality.FULL_HD.name)!!)
        }.onFailure { Timber.e(it) }.getOrDefault(VideoQuality.FULL_HD)
        setRemotePlayerConfig(PlayerConfig(
            videoQuality = videoQuality.toEntity()
        ))
    }

    override suspend fun setSubtitlesTextSize(textSize: PlayerSubtitlesTextSize) {
        preferences.edit()
            .putString(PLAYER_SUBTITLES_TEXT_SIZE, textSize.name).apply()
        val style = getSubtitlesTextStyle()
        setRemotePlayerConfig(PlayerConfig(
            subSize = textSize.toEntity(),
            subStyle = style
        ))
    }


    /**
     * Server values take priority. A subtitle language or label present in the config is copied
     * into preferences; otherwise the local value is used, and "" is used when no label was ever
     * stored.
     */
    override suspend fun loadPlayerConfig(): TrackLang {
        val config = getRemotePlayerConfig(false)
        val language =
            config.subLanguage?.also {
                preferences.edit()
                    .putString(PLAYER_SUBTITLES_LANGUAGE, it.language).apply()
            }?.language ?: getSubtitlesLanguage().lang
        val label =
            config.subLabel?.also {
                preferences.edit()
                    .putString(PLAYER_SUBTITLES_LANGUAGE_LABEL, it).apply()
            } ?: preferences.getString(PLAYER_SUBTITLES_LANGUAGE_LABEL, "") ?: ""
        return TrackLang(trackLanguage = language, trackLabel = label)
    }

    /**
     * Returns the subtitle text size from the config's subSize and copies its name into
     * preferences. The conversion by name needs PlayerSubtitlesTextSize to have a constant with
     * the same name; otherwise valueOf throws, and the exception reaches the caller.
     */
    override suspend fun loadVideoQuality(): PlayerSubtitlesTextSize {
        val config = getRemotePlayerConfig(false)
        val quality =
            config.subSize?.also {
                preferences.edit()
                    .putString(PLAYER_SUBTITLES_TEXT_SIZE, it.name).apply()
            }?.let { PlayerSubtitlesTextSize.valueOf(it.name) } ?: getSubtitlesTextSize()
        return quality
    }

    /**
     * Returns the config's subtitle style and saves its name to preferences, or returns the stored
     * style (default BLACK_BACKGROUND) when the config has none.
     */
    override suspend fun loadVideoReminderBehavior(): PlayerSubtitlesStyle {
        val config = getRemotePlayerConfig(false)
        val style =
            config.subStyle?.also {
                preferences.edit()
                    .putString(PLAYER_SUBTITLES_TEXT_STYLE, it.name).apply()
            } ?: getSubtitlesTextStyle()
        return style
    }

    /**
     * When a cache exists and force is false, no network call happens. Otherwise a fallback config
     * is built from preferences first, so a failed request still yields a complete config.
     */
    private suspend fun getRemotePlayerConfig(force: Boolean): PlayerConfig {
        val cached = cachedConfig
        if (cached != null && !force) return cached
        // When nothing is stored, the defaults are audio "ru", subtitles "off", size MEDIUM and
        // style BLACK_BACKGROUND.
        val audioLanguage = runCatching {
            PlayerLanguage(preferences.getString(PLAYER_AUDIO_LANGUAGE, "ru")!!)
        }.onFailure { Timber.e(it) }.getOrDefault(PlayerLanguage("ru"))
        val audioLabel = preferences.getString(PLAYER_AUDIO_LANGUAGE_LABEL, "") ?: ""
        val subtitlesLanguage = getSubtitlesLanguage()
        val subtitlesLabel = preferences.getString(PLAYER_SUBTITLES_LANGUAGE_LABEL, "") ?: ""
        val subtitlesTextSize = getSubtitlesTextSize()
        val subtitlesTextStyle = getSubtitlesTextStyle()
        val reserved = PlayerConfig(
            audioLanguage = EntityPlayerLanguage(audioLanguage.lang),
            audioLabel = audioLabel,
            subLanguage = EntityPlayerLanguage(subtitlesLanguage.lang),
            subLabel = subtitlesLabel,
            subSize = subtitlesTextSize.toEntity(),
            subStyle = subtitlesTextStyle
        )
        // Any throwable from the request or from getBody is logged, and the reserved config is
        // cached instead. A later non-forced call then returns that local fallback without trying
        // the server again.
        val result = runCatching {
            commonApi.getPlayerConfiguration().getBody()
        }.onFailure { Timber.e(it) }.getOrDefault(reserved)
        cachedConfig = result
        return cachedConfig!!
    }

    private fun getSubtitlesLanguage(): PlayerLanguage =
        runCatching {
            PlayerLanguage(preferences.getString(PLAYER_SUBTITLES_LANGUAGE, "off")!!)
        }.onFailure { Timber.e(it) }.getOrDefault(PlayerLanguage("off"))

    private fun getSubtitlesTextSize(): PlayerSubtitlesTextSize =
        runCatching {
            PlayerSubtitlesTextSize.valueOf(preferences.getString(PLAYER_SUBTITLES_TEXT_SIZE, PlayerSubtitlesTextSize.MEDIUM.name)!!)
        }.onFailure { Timber.e(it) }.getOrDefault(PlayerSubtitlesTextSize.MEDIUM)

    private fun getSubtitlesTextStyle(): PlayerSubtitlesStyle =
        runCatching {
            PlayerSubtitlesStyle.valueOf(preferences.getString(PLAYER_SUBTITLES_TEXT_STYLE, PlayerSubtitlesStyle.BLACK_BACKGROUND.name)!!)
        }.onFailure { Timber.e(it) }.getOrDefault(PlayerSubtitlesStyle.BLACK_BACKGROUND)

    /**
     * Merges every non-null field of config over the cache. For example, a call that sets only
     * subStyle keeps the cached subSize, labels and languages. If the cache is null, nothing is
     * merged.
     */
    private suspend fun setRemotePlayerConfig(config: PlayerConfig): Result<Unit> {
        cachedConfig?.let { current ->
            val newConfig = current.copy(
                audioLabel = config.audioLabel ?: current.audioLabel,
                audioLanguage = config.audioLanguage ?: current.audioLanguage,
                subLabel = config.subLabel ?: current.subLabel,
                subLanguage = config.subLanguage ?: current.subLanguage,
                subSize = config.subSize ?: current.subSize,
                subStyle = config.subStyle ?: current.subStyle,
                videoQuality = config.videoQuality ?: current.videoQuality
            )
            cachedConfig = newConfig
        }
        // The cache is updated before the request, so it holds the new values even when sending
        // fails. The partial config is sent, not the merged one, and errors are returned in Result
        // instead of being thrown.
        return try {
            commonApi.setPlayerConfiguration(config).checkResponse()
            Result(Unit, null)
        } catch (t: Throwable) {
            Timber.e(t)
            Result(Unit, t)
        }
    }

    /**
     * Converts by constant name, so both enums need identical names; a name with no match makes
     * valueOf throw IllegalArgumentException.
     */
    private fun PlayerSubtitlesTextSize.toEntity() = EntityTextSize.valueOf(name)

    private fun VideoQuality.toEntity() = EntityVideoQuality.valueOf(name)

    /**
     * Each key string equals its constant name. Changing a string leaves data saved under the old
     * key unreachable.
     */
    companion object {
        private const val SETTINGS_USE_WIFI_NETWORK = "SETTINGS_USE_WIFI_NETWORK"
        private const val PIN_ONBOARDING_IS_SHOWED = "PIN_ONBOARDING_IS_SHOWED"
        private const val SETTINGS_USER_SAW_SELECT_POWER_MODE = "SETTINGS_USER_SAW_SELECT_POWER_MODE"
        private const val SETTINGS_SAFE_MODE_CHANGED = "SETTINGS_SAFE_MODE_CHANGED"
        private const val PLAYER_ENABLE_GESTURE = "PLAYER_ENABLE_GESTURE"
        private const val PLAYER_ENABLE_SMART_PAUSE = "PLAYER_ENABLE_SMART_PAUSE"
        private const val INTERNET_CONNECTION_IS_SHOWED = "INTERNET_CONNECTION_IS_SHOWED"
        private const val PLAYER_GESTURES_HELP_VIEWED = "PLAYER_GESTURES_HELP_VIEWED"
        private const val ONBOARDING_IS_SHOWED = "ONBOARDING_IS_SHOWED"
        private const val SETTINGS_BIOMETRIC_ENABLED = "SETTINGS_BIOMETRIC_ENABLED"
        private const val KIDS_BANNER_SHOULD_SHOW = "KIDS_BANNER_SHOULD_SHOW"
        private const val SETTINGS_USER_HAS_SELECT_QUALITY = "SETTINGS_USER_HAS_SELECT_QUALITY"
        private const val SETTINGS_REMINDER_BEHAVIOR = "SETTINGS_REMINDER_BEHAVIOR"
        private const val SETTINGS_STORAGE_BEHAVIOR = "SETTINGS_STORAGE_BEHAVIOR"
        private const val SETTINGS_QUALITY_TYPE = "SETTINGS_QUALITY_TYPE"
        private const val SETTINGS_PLAYER_QUALITY_TYPE = "SETTINGS_PLAYER_QUALITY_TYPE"
        private const val SETTINGS_NOTIFICATION_PERMIT_REQUEST = "SETTINGS_NOTIFICATION_PERMIT_REQUEST"
        private const val SETTINGS_RATING_TIME = "SETTINGS_RATING_TIME"
        private const val SETTINGS_ACCOUNT_DIALOG_TIME = "SETTINGS_ACCOUNT_DIALOG_TIME"
        private const val LATEST_REQUEST_CONFIRM_TIME_KEY = "LATEST_REQUEST_CONFIRM_TIME_KEY"
        private const val PLAYER_AUDIO_LANGUAGE = "PLAYER_AUDIO_LANGUAGE"
        private const val PLAYER_AUDIO_LANGUAGE_LABEL = "PLAYER_AUDIO_LANGUAGE_LABEL"
        private const val PLAYER_SUBTITLES_LANGUAGE = "PLAYER_SUBTITLES_LANGUAGE"
        private const val PLAYER_SUBTITLES_LANGUAGE_LABEL = "PLAYER_SUBTITLES_LANGUAGE_LABEL"
        private const val PLAYER_SUBTITLES_TEXT_STYLE = "PLAYER_SUBTITLES_TEXT_STYLE"
        private const val PLAYER_SUBTITLES_TEXT_SIZE = "PLAYER_SUBTITLES_TEXT_SIZE"
    }
}

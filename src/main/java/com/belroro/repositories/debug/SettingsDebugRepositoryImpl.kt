/*
 * Stores the three debug settings in an injected SharedPreferences instance, one private key per
 * setting. Setters queue their writes with apply and return Unit. Getters fall back to false or an
 * empty string when a key has never been written.
 */
package com.belroro.repositories.debug

import android.content.SharedPreferences
import javax.inject.Inject

class SettingsDebugRepositoryImpl @Inject constructor(private val preferences: SharedPreferences) :
    SettingsDebugRepository {


    override fun isShowPlayerTrackInfo(): Boolean? {
        return preferences.getBoolean(DEBUG_IS_SHOW_PLAYER_TRACK_INFO, false)
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read straight after sees the new value.
     */
    override fun setShowPlayerTrackInfo(value: Boolean): Unit? {
        preferences.edit().putBoolean(DEBUG_IS_SHOW_PLAYER_TRACK_INFO, value)
            .apply()
        return Unit
    }

    override fun setExtraTerritory(value: String): Unit? {
        preferences.edit().putString(DEBUG_EXTRA_TERRITORY, value).apply()
        return Unit
    }

    override fun getExtraTerritory(): String? {
        // The elvis fallback keeps the result non-null, so callers get an empty string rather than
        // null.
        return preferences.getString(DEBUG_EXTRA_TERRITORY, "") ?: ""
    }

    override fun setStageSubdomain(value: String): Unit? {
        preferences.edit().putString(DEBUG_STAGE_SUBDOMAIN, value).apply()
        return Unit
    }

    override fun getStageSubdomain(): String? {
        return preferences.getString(DEBUG_STAGE_SUBDOMAIN, "") ?: ""
    }

    companion object {
        // Preference keys for the debug settings
        private const val DEBUG_EXTRA_TERRITORY = "DEBUG_EXTRA_TERRITORY"
        private const val DEBUG_STAGE_SUBDOMAIN = "DEBUG_STAGE_SUBDOMAIN"
        private const val DEBUG_IS_SHOW_PLAYER_TRACK_INFO = "DEBUG_IS_SHOW_PLAYER_TRACK_INFO"
    }
}

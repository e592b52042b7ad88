/*
 * Backs every debug setting with one typed DataStore preferences key, which it reads and writes
 * through the injected DataStoreWrapper. Each getter passes the wrapper a fallback value, an empty
 * string for text settings and false for flags, to use when nothing has been stored yet. The login
 * and password live under two separate keys and are handled together only in saveLoginAndPass and
 * getLoginAndPass.
 */
package com.belroro.repositories.settings.debug

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import javax.inject.Inject

/**
 * Also implements DataStoreWrapper by delegating to the same injected instance, so callers holding
 * this class can use the wrapper's own members directly.
 */
class SettingsDebugRepositoryImpl @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper,
) : SettingsDebugRepository, DataStoreWrapper by dataStoreWrapper {

    override suspend fun setStageSubdomain(value: String) = dataStoreWrapper.set(stageSubdomainKey, value)
    override suspend fun getStageSubdomain(): String = dataStoreWrapper.get(stageSubdomainKey, "")

    override suspend fun setRandomLoginPass(value: Boolean) =
        dataStoreWrapper.set(randomLoginPassKey, value)

    /**
     * Runs two separate writes, login first, so the pair is not written as one unit.
     */
    override suspend fun saveLoginAndPass(login: String, pass: String) {
        dataStoreWrapper.set(subsLoginKey, login)
        dataStoreWrapper.set(subsPassKey, pass)
    }

    /**
     * Reads both keys independently and returns the login as first and the password as second.
     */
    override suspend fun getLoginAndPass(): Pair<String, String> =
        dataStoreWrapper.get(subsLoginKey, "") to dataStoreWrapper.get(subsPassKey, "")

    override suspend fun getSubsLoginPass(): Boolean = dataStoreWrapper.get(subsLoginPassKey, false)

    override suspend fun setSubsLoginPass(value: Boolean) =
        dataStoreWrapper.set(subsLoginPassKey, value)

    override suspend fun getRandomLoginPass(): Boolean = dataStoreWrapper.get(randomLoginPassKey, false)

    override suspend fun setShowPlayerTrackInfo(value: Boolean) =
        dataStoreWrapper.set(showPlayerTrackInfoKey, value)

    override suspend fun getShowPlayerTrackInfo(): Boolean =
        dataStoreWrapper.get(showPlayerTrackInfoKey, false)

    override suspend fun setShowScreen(value: Boolean) = dataStoreWrapper.set(showScreenKey, value)
    override suspend fun getShowScreen(): Boolean = dataStoreWrapper.get(showScreenKey, false)

    override suspend fun setExtraTerritory(value: String) =
        dataStoreWrapper.set(extraTerritoryKey, value)

    override suspend fun getExtraTerritory(): String = dataStoreWrapper.get(extraTerritoryKey, "")

    /**
     * Changing any key name string here stops previously stored values under the old name from
     * being read.
     */
    companion object {
        private val subsLoginKey = stringPreferencesKey("DEBUG_SUBS_LOGIN")
        private val subsPassKey = stringPreferencesKey("DEBUG_SUBS_PASS")
        private val randomLoginPassKey = booleanPreferencesKey("DEBUG_RANDOM_LOGIN_PASS")
        private val subsLoginPassKey = booleanPreferencesKey("DEBUG_SUBS_LOGIN_PASS")
        private val stageSubdomainKey = stringPreferencesKey("DEBUG_STAGE_SUBDOMAIN")
        private val showScreenKey = booleanPreferencesKey("SHOW_SCREEN_KEY")
        private val showPlayerTrackInfoKey =
            booleanPreferencesKey("DEBUG_IS_SHOW_PLAYER_TRACK_INFO")
        private val extraTerritoryKey = stringPreferencesKey("DEBUG_EXTRA_TERRITORY")
    }
}

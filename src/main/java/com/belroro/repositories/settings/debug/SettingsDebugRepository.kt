/*
 * Declares suspend read and write operations for debug-only settings: a stage subdomain, a stored
 * login and password pair, flags for random or stored credentials, track info and a screen toggle,
 * and an extra territory string.
 */
package com.belroro.repositories.settings.debug

interface SettingsDebugRepository {

    suspend fun setStageSubdomain(value: String)

    suspend fun setRandomLoginPass(value: Boolean)
    suspend fun getLoginAndPass(): Pair<String, String>
    suspend fun saveLoginAndPass(login: String, pass: String)

    suspend fun setShowPlayerTrackInfo(value: Boolean)
    suspend fun getShowPlayerTrackInfo(): Boolean

    suspend fun setExtraTerritory(value: String)
    suspend fun getExtraTerritory(): String

    suspend fun getStageSubdomain(): String

    suspend fun getRandomLoginPass(): Boolean

    suspend fun setShowScreen(value: Boolean)
    suspend fun getShowScreen(): Boolean

    suspend fun getSubsLoginPass(): Boolean

    suspend fun setSubsLoginPass(value: Boolean)
}

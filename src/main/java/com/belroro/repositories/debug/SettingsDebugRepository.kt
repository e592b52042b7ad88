/*
 * Declares getters and setters for three debug settings: a track-info flag, an extra territory and
 * a stage subdomain.
 */
package com.belroro.repositories.debug

interface SettingsDebugRepository {
    fun isShowPlayerTrackInfo(): Boolean?

    fun setShowPlayerTrackInfo(value: Boolean): Unit?

    fun setExtraTerritory(value:String): Unit?

    fun getExtraTerritory(): String?

    fun setStageSubdomain(value: String): Unit?

    fun getStageSubdomain(): String?
}

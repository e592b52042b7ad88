/*
 * Serializable analytics model holding two hashes and their max-age values, mapped from snake_case
 * JSON keys.
 */
package ru.obverix.core.network.api.models.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsHashApi(
    @SerialName("hash_long") val hashLong: String = "",
    @SerialName("hash_sess") val hashSess: String = "",
    @SerialName("hash_long_maxage") val hashLongMaxAge: Long = 0,
    @SerialName("hash_sess_maxage") val hashSessMaxAge: Long = 0
) {
    companion object {
        /**
         * Instance built entirely from the defaults: empty hashes and zero max-ages.
         */
        private val EMPTY = AnalyticsHashApi()
    }
}

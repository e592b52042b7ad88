package com.belroro.utils.analytics.models

import com.squareup.moshi.Json

/**
 * A simple data class to represent an Analytics Hash
 */
data class AnalyticsHash(
    @Json(name = "hash_long") val hashLong: String = "",
    @Json(name = "hash_sess") val hashSess: String = "",
    @Json(name = "hash_long_maxage") val hashLongMaxAge: Long = 0,
    @Json(name = "hash_sess_maxage") val hashSessMaxAge: Long = 0,
) {
    /**
     * EMPTY equals any instance built with defaults: blank hashes and zero max ages.
     */
    companion object {
        /**
         * An Empty Hash
         */
        val EMPTY = AnalyticsHash()
    }
}

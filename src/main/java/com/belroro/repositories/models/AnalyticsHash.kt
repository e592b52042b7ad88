/*
 * Models hash values and their max ages parsed from JSON; the @Json annotations map the snake_case
 * keys onto these properties.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class AnalyticsHash(
    @Json(name = "hash_long") val hashLong: String = "",
    @Json(name = "hash_sess") val hashSess: String = "",
    @Json(name = "hash_view") val hashView: String = "",
    @Json(name = "hash_long_maxage") val hashLongMaxAge: Long = 0,
    @Json(name = "hash_sess_maxage") val hahsSessMaxAge: Long = 0,
    @Json(name = "hash_view_maxage") val hashViewMaxAge: String = "",
) {
    companion object {
        /**
         * Built with every default, so it equals any no-argument AnalyticsHash().
         */
        val EMPTY = AnalyticsHash()
    }
}

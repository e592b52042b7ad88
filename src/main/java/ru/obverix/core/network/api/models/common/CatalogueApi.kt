/*
 * Serializable set of catalogue section flags, one Boolean each; when a field is missing from
 * decoded input, kotlinx serialization fills in its constructor default.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class CatalogueApi(
    val kino1Tv: Boolean = true,
    val paramountPlus: Boolean = false,
    val kids: Boolean = false,
    val hboMax: Boolean = false,
    val trailers: Boolean = false,
    val dazn: Boolean = true,
    val series: Boolean = true,
    val movies: Boolean = true,
    val collections: Boolean = true,
    val tv: Boolean = true,
) {

    companion object {
        /**
         * Built from constructor defaults only: kino1Tv, dazn, series, movies, collections and tv
         * are true; the other four are false.
         */
        private val DEFAULT = CatalogueApi()
    }
}

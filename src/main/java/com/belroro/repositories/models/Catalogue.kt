/*
 * Holds on/off flags for catalogue sections; DEFAULT equals a freshly built instance, with six
 * flags on and four off.
 */
package com.belroro.repositories.models

data class Catalogue(val kino1Tv: Boolean = true, val paramountPlus: Boolean = false, val kids: Boolean = false,
                     val hboMax: Boolean = false, val trailers: Boolean = false, val dazn: Boolean = true,
                     val series: Boolean = true, val movies: Boolean = true, val collections: Boolean = true,
                     val tv: Boolean = true) {

    companion object {
        val DEFAULT = Catalogue()
    }
}

/*
 * Describes a basket product with its chosen options, with JSON keys mapped through @Json; it and
 * its nested option type each keep an EMPTY instance built from defaults.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class BasketProduct(
    val url: String = "",
    val quantity: Long = 0,
    val paywall: String = "",
    @Json(name = "options") val options: List<BasketOption> = emptyList(),
    @Json(name = "options_code") val optionsCode: List<String> = emptyList(),
){
    companion object {
        val EMPTY = BasketProduct()
    }

    /**
     * This is an identity check, so only EMPTY itself counts as empty.
     */
    val isEmpty: Boolean
        get() = this === EMPTY

    data class BasketOption(
        val option: String = "",
        val value: Long = 0,
        ){
        companion object {
            val EMPTY = BasketOption()
        }

        val isEmpty: Boolean
            get() = this === EMPTY
    }
}

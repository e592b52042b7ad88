/*
 * Holds one basket record with tax totals and discounts; @Json maps snake_case keys to camelCase
 * properties for Moshi. Every property has a default, so the no-argument constructor yields the
 * shared EMPTY value.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class BasketLine(

    val id: Long = 0L,
    val owner: String = "",
    val status: String = "",
    val lines: String = "",
    val url: String = "",
    @Json(name = "total_excl_tax") val totalExcludeTax: Float = 0f,
    @Json(name = "total_excl_tax_excl_discounts") val totalExcludeTaxExcludeDiscounts: Float = 0f,
    @Json(name = "total_incl_tax") val totalIncludeTax: Float = 0f,
    @Json(name = "total_incl_tax_excl_discounts") val totalIncludeTaxExcludeDiscounts: Float = 0f,
    @Json(name = "total_tax") val totalTax: Float = 0f,
    val currency: String = "",
    @Json(name = "voucher_discounts") val voucherDiscounts: List<Any> = emptyList(),
    @Json(name = "offer_discounts") val offerDiscounts: List<Any> = emptyList(),
    @Json(name = "is_tax_known") val isTaxKnown: Boolean = false
){
    companion object {
        val EMPTY = BasketLine()
    }

    /**
     * This is true only for the EMPTY object itself, because it compares identity: a separately
     * built copy with all defaults is equal to EMPTY but still reports false.
     */
    val isEmpty: Boolean
        get() = this === EMPTY
}

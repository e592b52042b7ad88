/*
 * Describes a basket decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * properties; every field has a default, so missing keys become zero, empty or false.
 */
package ru.obverix.core.network.api.models.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Discount entries stay raw JsonElement values, so their shape is not checked when decoding.
 */
@Serializable
data class BasketItemApi(
    val id: Long = 0L,

    val owner: String = "",

    val status: String = "",

    val lines: String = "",

    val url: String = "",

    @SerialName("total_excl_tax") val totalExcludeTax: Float = 0f,
    @SerialName("total_excl_tax_excl_discounts") val totalExcludeTaxExcludeDiscounts: Float = 0f,
    @SerialName("total_incl_tax") val totalIncludeTax: Float = 0f,
    @SerialName("total_incl_tax_excl_discounts") val totalIncludeTaxExcludeDiscounts: Float = 0f,
    @SerialName("total_tax") val totalTax: Float = 0f,

    val currency: String = "",

    @SerialName("voucher_discounts") val voucherDiscounts: List<JsonElement> = emptyList(),
    @SerialName("offer_discounts") val offerDiscounts: List<JsonElement> = emptyList(),

    @SerialName("is_tax_known") val isTaxKnown: Boolean = false,
) {
    /**
     * Compares by reference, so an equal default-valued copy, such as one decoded from {}, returns
     * false.
     */
    fun isEmpty(): Boolean = this === EMPTY

    companion object {
        private val EMPTY = BasketItemApi()
    }
}

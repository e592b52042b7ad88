/*
 * Models a purchasable product decoded with kotlinx.serialization; four properties map snake_case
 * keys through SerialName and the rest use their own names.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode to empty strings, zero or
 * false, and flexibleTrialState alone to null.
 */
@Serializable
data class SkuDetailsApi(
    val productId: String = "",
    val packageName: String = "",
    val type: String = "",
    val price: String = "",
    @SerialName("price_amount_micros")
    val priceAmountMicros: Long = 0,
    @SerialName("price_currency_code")
    val priceCurrencyCode: String = "",
    @SerialName("original_price")
    val originalPrice: String = "",
    @SerialName("original_price_micros")
    val originalPriceMicros: Long = 0,
    val title: String = "",
    val description: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val introductoryPrice: String = "",
    val introductoryPriceAmountMicros: Long = 0,
    val introductoryPricePeriod: String = "",
    val introductoryPriceCycles: Int = 0,
    val iconUrl: String = "",
    val skuDetailsToken: String = "",
    val tariffUrl: String = "",
    val paywallSlug: String = "",
    val upgradeToFullCost: Boolean = false,
    val flexibleTrialState: Boolean? = null,
    val productIdForUpgrade: Long = 0,
) {
    companion object {
        /**
         * Data class equality is structural, so any instance holding only default values equals
         * EMPTY.
         */
        val EMPTY = SkuDetailsApi()
    }
}

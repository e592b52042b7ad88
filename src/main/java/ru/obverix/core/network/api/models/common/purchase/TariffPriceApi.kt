/*
 * Holds one tariff price entry decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to properties through SerialName. Every property has a default, so a missing key decodes to
 * zero, an empty string or PeriodUnitApi.Undefined instead of failing.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some amounts are typed as numbers and others as strings, and only discount goes through
 * DiscountSerializer.
 */
@Serializable
data class TariffPriceApi(
    val currency: String = "",
    @SerialName("excl_tax")
    val exclTax: Double = 0.0,
    @SerialName("incl_tax")
    val inclTax: Double = 0.0,
    @SerialName("excl_tax_excl_discounts")
    val exclTaxWithDiscount: String = "",
    @SerialName("incl_tax_excl_discounts")
    val inclTaxWithDiscount: String = "",
    @SerialName("discount")
    @Serializable(with = DiscountSerializer::class)
    val discount: String = "",
    @SerialName("stockrecord_id")
    val stockRecordId: Long = 0L,
    @SerialName("period_index")
    val periodIndex: Int = 0,
    @SerialName("period_duration")
    val periodDuration: Int = 0,
    @SerialName("period_duration_unit")
    val periodDurationUnit: PeriodUnitApi = PeriodUnitApi.Undefined,
    @SerialName("period_repeat_count")
    val periodRepeatCount: String = "",
    @SerialName("price_per_month")
    val pricePerMonth: Int = 0,
    @SerialName("wholesale_discount")
    val saleDiscount: Int = 0,
    @SerialName("discount_percent")
    val discountPercent: Int = 0
) {
    companion object {
        /**
         * Shared instance that holds every default value.
         */
        val EMPTY = TariffPriceApi()
    }
}

/*
 * Describes a purchasable tariff as decoded from serialized data, with snake_case keys mapped to
 * Kotlin names through SerialName. Every property has a default, so keys missing from the input
 * fall back to empty strings, zeros, false or the nested EMPTY objects. The nested types hold the
 * deferred-access duration and the tariff's flags. The opt-in is needed because Clock and Instant
 * come from experimental kotlin.time.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.common.purchase

import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LicenseTypeApi

/**
 * The three Instant defaults call Clock.System.now() on each construction, so two instances built
 * with defaults a moment apart carry different timestamps and are not equal.
 */
@Serializable
data class ProductTariffApi(
        val id: Long = 0L,
        @SerialName("buy_type") val licenseType: LicenseTypeApi = LicenseTypeApi.Unknown,
        val url: String = "",
        @SerialName("date_updated") val updatedAt: Instant = Clock.System.now(),
        @SerialName("date_created") val createdAt: Instant = Clock.System.now(),
        val status: String = "",
        val title: String = "",
        @SerialName("partner_sku") val partnerSku: String = "",
        val price: List<TariffPriceApi> = emptyList(),
        val attributes: List<AttributeApi> = emptyList(),
        val product: ProductApi = ProductApi.EMPTY,
        val skuDetails: SkuDetailsApi = SkuDetailsApi.EMPTY,
        @SerialName("is_deferred") val isDeferred: Boolean = false,
        @SerialName("deferred_access_duration") val deferredAccessDuration: DeferredAccessDurationApi = DeferredAccessDurationApi.EMPTY,
        @SerialName("deferred_access_expired_at") val deferredAccessExpiredAt: Instant = Clock.System.now(),
        @SerialName("inner_sku") val innerSku: String = "",
        @SerialName("badge_text") val badgeText: String = "",
        val trial: TrialApi = TrialApi.EMPTY,

        @SerialName("partner_name") val partnerName: String = "",
        @SerialName("partner_code") val partnerCode: String = "",
        @SerialName("internal_partner") val isInternalPartner: Boolean = false,

        @SerialName("order") val itemOrder: Int = 0,

        @SerialName("highlighted") val isSelected: Boolean = false,

        @SerialName("product_id") val productId:Long = 0,
) {
    companion object {
        /**
         * Built once when the companion is initialised, so its timestamps stay fixed and EMPTY
         * usually differs from a later ProductTariffApi().
         */
        val EMPTY = ProductTariffApi()
    }

    // Holds the deferred-access length both as a day count and as an ISO text, and decodes either
    // one independently.
    @Serializable
    data class DeferredAccessDurationApi(
            val days: Int = 0,
            val iso: String = ""
    ) {
        companion object {
            val EMPTY = DeferredAccessDurationApi()
        }
    }

    // Each attribute pairs a name and code with a yes/no value that defaults to false.
    @Serializable
    data class AttributeApi(val name: String = "", val value: Boolean = false, val code: String = "")
}

/*
 * Holds one product purchase decoded with kotlinx.serialization, mapping snake_case keys to
 * property names; every field has a default, so an absent key still decodes.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.common.purchase

import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three Instant defaults call Clock.System.now() at construction, so a missing timestamp takes
 * the moment of decoding.
 */
@Serializable
data class ProductPurchaseDataApi(
    val id: Long = 0L,
    val user: Long = 0L,
    val tariff: ProductTariffApi = ProductTariffApi.EMPTY,
    @SerialName("payment_method") val paymentMethod: PaymentMethodApi = PaymentMethodApi.EMPTY,
    @SerialName("granted_till") val grantedTill: Instant = Clock.System.now(),
    @SerialName("is_renew") val isRenew: Boolean = false,
    @SerialName("created") val createdAt: Instant = Clock.System.now(),
    @SerialName("modified") val updatedAt: Instant = Clock.System.now(),
    val status: DeferredStatusApi = DeferredStatusApi.Unknown,
    val partner: String = "",
    @SerialName("renew_availability") val isRenewAvailability: Boolean = false,
    val type: PurchaseAccessTypeApi = PurchaseAccessTypeApi.Unknown
) {
    companion object {
        @JvmField
        val EMPTY = ProductPurchaseDataApi()
    }
}

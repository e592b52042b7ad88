/*
 * Models a basket order decoded from the network API with kotlinx.serialization; every property
 * has a default, so a JSON key that is absent decodes to zero, an empty string, an empty list,
 * Unknown status or the epoch instant. isEmpty checks whether the whole decoded value still equals
 * that all-default instance. The file-level opt-in is needed because kotlin.time.Instant is
 * experimental.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Serializable
data class BasketOrderApi(
    val pk: Long = 0L,
    val number: Long = 0L,
    @SerialName("basket") val basketUrl: String = "",
    @SerialName("url") val orderUrl: String = "",
    @SerialName("lines") val linesUrl: String = "",
    @SerialName("owner") val ownerUrl: String = "",
    @SerialName("billing_address") val billingAddress: String = "",
    val currency: String = "",
    @SerialName("total_incl_tax") val totalIncludeTax: Double = 0.0,
    @SerialName("total_excl_tax") val totalExcludeTax: Double = 0.0,
    @SerialName("shipping_incl_tax") val shippingIncludeTax: Double = 0.0,
    @SerialName("shipping_excl_tax") val shippingExcludeTax: Double = 0.0,
    @SerialName("shipping_address") val shippingAddress: String = "",
    @SerialName("shipping_method") val shippingMethod: String = "",
    @SerialName("shipping_code") val shippingCode: String = "",
    @SerialName("status") val orderStatus: BasketOrderStatusApi = BasketOrderStatusApi.Unknown,
    @SerialName("guest_email") val guestEmail: String = "",
    @SerialName("date_placed") val datePlaced: Instant = Instant.fromEpochMilliseconds(0L),
    @SerialName("payment_url") val paymentUrl: String = "",
    @SerialName("offer_discounts") val offerDiscounts: List<JsonElement?> = emptyList(),
    @SerialName("voucher_discounts") val voucherDiscounts: List<JsonElement?> = emptyList(),
) {

    /**
     * Uses data-class equality across every property, so it is true only when all fields hold
     * their defaults; an order with pk 0 but currency "RUB" is not empty.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {
        /**
         * Built once from the constructor defaults and private, so it serves only as the reference
         * value for isEmpty.
         */
        private val EMPTY = BasketOrderApi()
    }
}

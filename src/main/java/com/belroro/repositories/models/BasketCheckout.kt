/*
 * Holds one order's checkout record as read from JSON, with @Json mapping the snake_case keys onto
 * camelCase properties. Every property has a default, so a no-argument instance can be built; the
 * companion keeps one such instance as a shared sentinel, and isEmpty tests identity against it.
 */
package com.belroro.repositories.models

import com.belroro.managers.billing.OrderStatus
import com.squareup.moshi.Json
import java.util.Date

/**
 * Being a data class, equality is structural: BasketCheckout() == EMPTY is true, yet that fresh
 * instance's isEmpty is false, as is EMPTY.copy().isEmpty.
 */
data class BasketCheckout(
    val pk: Long = 0,
    val number: Long = 0,
    val basket: String = "",
    val url: String = "",
    val lines: String = "",
    val owner: String = "",

    @Json(name = "billing_address")
    val billingAddress: String = "",

    val currency: String = "",

    @Json(name = "total_incl_tax")
    val totalIncludeTax: Double = 0.0,

    @Json(name = "total_excl_tax")
    val totalExcludeTax: Double = 0.0,

    @Json(name = "shipping_incl_tax")
    val shippingIncludeTax: Double = 0.0,

    @Json(name = "shipping_excl_tax")
    val shippingExcludeTax: Double = 0.0,

    @Json(name = "shipping_address")
    val shippingAddress: String = "",

    @Json(name = "shipping_method")
    val shippingMethod: String = "",

    @Json(name = "shipping_code")
    val shippingCode: String = "",

    val status: OrderStatus = OrderStatus.UNKNOWN,

    @Json(name = "guest_email")
    val guestEmail: String = "",

    @Json(name = "date_placed")
    val datePlaced: Date? = null,

    @Json(name = "payment_url")
    val paymentUrl: String = "",


    @Json(name = "offer_discounts")
    val offerDiscounts: List<Any> = emptyList(),


    @Json(name = "voucher_discounts")
    val voucherDiscounts: List<Any> = emptyList(),


) {
    // Identity check against the shared EMPTY instance, not structural equality
    val isEmpty: Boolean
        get() = this === EMPTY

    companion object {
        /**
         * One instance created with the companion, so only this reference makes isEmpty true.
         */
        val EMPTY = BasketCheckout()
    }
}

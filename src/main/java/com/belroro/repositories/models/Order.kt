package com.belroro.repositories.models

import com.squareup.moshi.Json

/**
 * @param id идентификатор заказа
 * @param tariff объект тарифа
 * @param paymentUrl URL для отправки пользователя на оплату
 */
data class Order(
    val id: Long = 0,
    @Json(name = "payment_url") val paymentUrl: String = "",
    val tariff: ProductTariff = ProductTariff.EMPTY,
) {
    /**
     * EMPTY has id 0, a blank paymentUrl and ProductTariff.EMPTY.
     */
    companion object {
        val EMPTY: Order = Order()
    }
}

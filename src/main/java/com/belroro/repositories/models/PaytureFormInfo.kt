/*
 * Parcelable holder for a payment URL, order id, tariff prices and product details, so it can pass
 * between Android components.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaytureFormInfo(
    val paymentUrl: String = "",
    val orderId: Long = 0,
    val prices: List<TariffPrice> = emptyList(),
    val details: SimpleSkuDetails = SimpleSkuDetails()
) : Parcelable {
    /**
     * Reference check against EMPTY, so a separately built copy with default values is not empty.
     */
    fun isEmpty() = this === EMPTY

    companion object {
        val EMPTY = PaytureFormInfo()
    }
}

/*
 * Holds a bank card read from JSON using Moshi field names, with empty defaults.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class BankCard(
    val id: Long = 0,
    @Json(name = "payment_source")
    val paymentSource: Long = 0,
    @Json(name = "masked_number")
    val maskedNumber: String = "",
    @Json(name = "expiry_date")
    val expiryDate: String = "",
    @Json(name = "card_type")
    val cardType: String = "",
) {
    companion object {
        val EMPTY: BankCard = BankCard()
    }
    /**
     * This is an identity check, so an equal card parsed or built elsewhere is not empty.
     */
    fun isEmpty(): Boolean = this === EMPTY
}

package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Object representing bank card access data fields.
 */
@Serializable
data class BankCardApi(
    val id: Long = 0L,
    @SerialName("payment_source")
    val paymentSource: Long = 0L,
    @SerialName("masked_number")
    val maskedNumber: String = "",
    @SerialName("expiry_date")
    val expiryDate: String = "",
    @SerialName("card_type")
    val cardType: String = "",
)

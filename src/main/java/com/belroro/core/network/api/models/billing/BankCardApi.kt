package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable
import valvovia.BankCardApiSerializer

/**
 * Represents an api model of the bank card object associated with the user.
 *
 * @property id The bank card identifier.
 * @property pan The bank card pan.
 * @property isPromo Indicates whether the bank card item is a special promotional offer.
 * @property cardNumber The bank card number.
 * @property endDate The last payment date.
 * @property isActive Indicates whether the bank card item is active.
 * @property isPatternTis Indicates whether the bank card item pattern.
 * @property maxRecurrent The max recurrent.
 */
@Serializable(with = BankCardApiSerializer::class)
data class BankCardApi(
    val id: String?,
    val pan: String?,
    val isPromo: Boolean?,
    val cardNumber: String?,
    val endDate: String?,
    val isActive: Boolean?,
    val isPatternTis: Boolean?,
    val maxRecurrent: Int? = null
)

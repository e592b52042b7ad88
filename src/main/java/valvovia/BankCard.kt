/*
 * Serializable bank card record; every field defaults to zero or empty text.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class BankCardApi(
    val id: Long = 0,
    val paymentSource: Long = 0,
    val maskedNumber: String = "",
    val expiryDate: String = "",
    val cardType: String = ""
)

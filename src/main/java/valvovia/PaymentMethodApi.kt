/*
 * Serializable payment method; all fields default to empty strings, which EMPTY holds.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodApi(
    val type: String = "",
    val maskedNumber: String = "",
    val cardType: String = ""
) {
    companion object {
        val EMPTY = PaymentMethodApi()
    }
}

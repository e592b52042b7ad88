/*
 * Payment method details from the API, with snake_case JSON keys mapped to camelCase properties.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodApi(
    val type: String = "",
    @SerialName(
        "masked_number"
    ) val maskedNumber: String = "",
    @SerialName("card_type") val cardType: String = "",
) {
    companion object {
        /**
         * Every field defaults to an empty string, so EMPTY equals an instance decoded with all
         * three keys absent.
         */
        val EMPTY = PaymentMethodApi()
    }
}

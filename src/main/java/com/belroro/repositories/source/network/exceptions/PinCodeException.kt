/*
 * API error for a PIN code operation, with a title and a reason in its details.
 */
package com.belroro.repositories.source.network.exceptions

data class PinCodeException(
    override val code: Int = 0,
    override val message: String = "",
    val details: Details = Details()
) : ApiException(code, message) {

    data class Details(
        val title: String = "",
        val reason: String = ""
    ) {
        companion object {
            /**
             * Reason value for exceeding the PIN reset limit.
             */
            const val ERROR_PIN_CODE_LIMIT_EXCEEDED: String = "resetPinCodeLimitExceeded"
        }
    }
}

/*
 * Decodes a PIN-code API error body into a throwable exception; the field defaults let JSON with
 * missing keys still decode.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class PinCodeApiError(
    val code: Int = 0,
    override val message: String = "",
    val details: PinCodeApiErrorDetails = PinCodeApiErrorDetails()

): RuntimeException(message) {

    /**
     * If the reason key is absent, reason falls back to Unknown.
     */
    @Serializable
    data class PinCodeApiErrorDetails(
        val title: String = "",
        val reason: PinCodeApiErrorReason = PinCodeApiErrorReason.Unknown
    )

}

/*
 * Pin-code API error that is thrown and carries a sealed reason in nested details.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so an empty JSON object decodes to code 0, an empty message and reason
 * Unknown.
 */
@Serializable
data class PinCodeApiError(
    val code: Int = 0,
    override val message: String = "",
    val details: PinCodeApiErrorDetails = PinCodeApiErrorDetails()
) : ApiException() {

    /**
     * Детали ошибки пин-кода.
     *
     * @property reason Причина ошибки ([PinCodeApiErrorReason]).
     */
    @Serializable
    data class PinCodeApiErrorDetails(val reason: PinCodeApiErrorReason = PinCodeApiErrorReason.Unknown) {
        companion object
    }
}

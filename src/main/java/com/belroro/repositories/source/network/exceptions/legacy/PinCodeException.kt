/*
 * Wraps a PIN-code API error as an ApiException whose details carry a reason string. fromApi keeps
 * the code and message and maps a single known reason.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import com.belroro.repositories.source.network.exceptions.ApiException
import androidx.annotation.Keep
import ru.obverix.core.network.api.exceptions.PinCodeApiError
import ru.obverix.core.network.api.exceptions.PinCodeApiErrorReason

@Keep
data class PinCodeException(
    override val code: Int,
    override val message: String,
    val details: Details
) : ApiException(code, message) {
    constructor() : this(0, "", Details())

    companion object {
        // Only PinCodeLimitExceeded becomes "resetPinCodeLimitExceeded". Any other reason, a
        // missing reason or a null error gives "". The title always stays at its "" default here.
        fun fromApi(code: Int, e: PinCodeApiError?): PinCodeException {
            return PinCodeException(
                code = code,
                message = e?.message ?: "",
                details = Details(reason = when (e?.details?.reason) {
                    PinCodeApiErrorReason.PinCodeLimitExceeded -> "resetPinCodeLimitExceeded"
                    else -> ""
                })
            )
        }
    }

    @Keep
    data class Details(
        val title: String = "",
        val reason: String = ""
    )
}

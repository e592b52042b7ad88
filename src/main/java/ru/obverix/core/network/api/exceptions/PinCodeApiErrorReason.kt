/*
 * Reasons a PIN-code error can carry; the wire name resetPinCodeLimitExceeded maps to
 * PinCodeLimitExceeded.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PinCodeApiErrorReason {
    @SerialName("resetPinCodeLimitExceeded")
    PinCodeLimitExceeded,
    Unknown
}

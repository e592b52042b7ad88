/*
 * Authentication failure reasons, decoded by kotlinx.serialization from the SerialName strings
 * rather than the constant names.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthErrorReason {
    @SerialName("userNotAuthorization")
    UserNotAuthorization,
    @SerialName("passwordNotAccept")
    PasswordNotAccept,
    @SerialName("deletedAccount")
    DeletedAccount,
    @SerialName("invalidOtp")
    OtpInvalid,
    @SerialName("otpLimitExceeded")
    OtpTimeout
}

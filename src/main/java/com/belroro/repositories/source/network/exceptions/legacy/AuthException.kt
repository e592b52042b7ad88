/*
 * Converts an authentication API error into an ApiException whose details hold a title and a
 * reason string. fromApi turns the API reason enum into a fixed string key, and falls back to a
 * field-error check when no reason is sent.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import com.belroro.repositories.source.network.exceptions.ApiException
import androidx.annotation.Keep
import ru.obverix.core.network.api.exceptions.AuthApiError
import ru.obverix.core.network.api.exceptions.AuthErrorReason

@Keep
data class AuthException(
    override val code: Int = 0,
    override val message: String = "",
    val details: Details = Details(title = "", reason = ""),
) : ApiException(code, message) {

    @Keep
    data class Details(
        val title: String?,
        val reason: String?,
    )

    companion object {
        /**
         * Marked only by code -1; message, title and reason keep their "" defaults.
         */
        val empty = AuthException(code = -1)

        fun fromApi(code: Int, apiError: AuthApiError?): AuthException =
            AuthException(
                code = code,
                message = apiError?.message ?: "",
                details = Details(
                    title = apiError?.details?.title ?: "",
                    reason = apiError?.details?.reason?.let { reason ->
                        when (reason) {
                            AuthErrorReason.UserNotAuthorization -> "userNotAuthorization"
                            AuthErrorReason.PasswordNotAccept -> "passwordNotAccept"
                            AuthErrorReason.DeletedAccount -> "deletedAccount"
                            AuthErrorReason.OtpInvalid -> "invalidOtp"
                            AuthErrorReason.OtpTimeout -> "otpLimitExceeded"
                        }
                    } ?: apiError?.details?.errors?.find { it.param == "email" }?.let { "invalidEmail" } ?: "",
                )
            )
    }
}

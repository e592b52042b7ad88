package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Sealed-иерархия ошибок авторизации.
 *
 * ## Возможные типы:
 * - [Unknown]
 * - [NotFound]
 * - [AdditionalVerificationRequired]
 * - [VerificationCodeExpiredReason]
 * - [Status]
 */
@Serializable
internal sealed class AuthErrorReason {

    /** Неизвестная ошибка. */
    data object Unknown : AuthErrorReason()

    /** Пользователь не найден. */
    data object NotFound : AuthErrorReason()

    /** Требуется дополнительное подтверждение. */
    data class AdditionalVerificationRequired(val message: String) : AuthErrorReason()

    /** Срок действия кода верификации истёк. */
    data class VerificationCodeExpiredReason(val message: String) : AuthErrorReason()

    /** Статус пользователя. */
    data class Status(val status: String, val message: String) : AuthErrorReason()
}

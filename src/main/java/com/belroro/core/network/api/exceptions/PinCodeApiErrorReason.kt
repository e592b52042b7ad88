package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Sealed-иерархия причин ошибок пин-кода.
 *
 * ## Возможные типы:
 * - [Unknown]
 * - [AdditionalVerificationRequired]
 * - [VerificationCodeExpired]
 * - [IncorrectCode]
 */
@Serializable
sealed class PinCodeApiErrorReason {

    /** Неизвестная ошибка. */
    data object Unknown : PinCodeApiErrorReason()

    /** Требуется дополнительная проверка. */
    data class AdditionalVerificationRequired(val message: String) : PinCodeApiErrorReason()

    /** Истек срок действия кода подтверждения. */
    data class VerificationCodeExpired(val message: String) : PinCodeApiErrorReason()

    /** Некорректно введён код подтверждения. */
    data class IncorrectCode(val message: String) : PinCodeApiErrorReason()
}

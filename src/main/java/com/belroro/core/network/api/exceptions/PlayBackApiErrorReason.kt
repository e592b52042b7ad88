/*
 * Sealed set of playback failure reasons; Unknown carries nothing, while InvalidToken and
 * SessionUnavailable each carry a message string.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
sealed class PlayBackApiErrorReason {

    /** Неизвестная ошибка. */
    data object Unknown : PlayBackApiErrorReason()

    /** Невалидный токен. */
    data class InvalidToken(val message: String) : PlayBackApiErrorReason()

    /** Сессия недоступна. */
    data class SessionUnavailable(val message: String) : PlayBackApiErrorReason()
}

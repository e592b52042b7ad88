package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Ошибка проверки логина в API авторизации.
 *
 * ## Поля:
 * - [message] — сообщение об ошибке;
 * - [details] — детали ошибки:
 *   - [errors] — список сообщений об ошибках.
 *
 * @property message Сообщение об ошибке.
 * @property details Детали ошибки ([AuthLoginCheckApiErrorDetails]).
 *
 * @see AuthLoginCheckApiErrorDetails
 */
@Serializable
internal data class AuthLoginCheckApiError(
    override val message: String = "",
    val details: AuthLoginCheckApiErrorDetails = AuthLoginCheckApiErrorDetails()
) : ApiException()

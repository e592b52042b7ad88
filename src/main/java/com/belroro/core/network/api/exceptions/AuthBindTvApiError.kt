package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.exceptions.AuthBindTvApiErrorDetails

/**
 * Ошибка API авторизации при привязке ТВ.
 *
 * @property message Сообщение об ошибке.
 * @property details Детали ошибки ([AuthBindTvApiErrorDetails]).
 *
 * @see AuthBindTvApiErrorDetails
 */
@Serializable
internal data class AuthBindTvApiError(
    override val message: String = "",
    val details: AuthBindTvApiErrorDetails? = AuthBindTvApiErrorDetails()
) : ApiException()

package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.exceptions.BindTvError

/**
 * Детали ошибки привязки ТВ, полученной из API авторизации.
 *
 * ## Поля:
 * - [params] — ошибки параметров.
 *
 * @property params Если отсутствует, то по умолчанию объект будет пустым.
 *
 * @see BindTvError
 */
@Serializable
internal data class AuthBindTvApiErrorDetails(
    val params: BindTvError = BindTvError()
)

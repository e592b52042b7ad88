package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Детали ошибки привязки ТВ, полученной из API авторизации.
 *
 * ## Поля:
 * - [params] — ошибки параметров.
 *
 * @property params Если отсутствует, то по умолчанию объект будет пустым.
 *
 * @see BindTvApiErrorField
 */
@Serializable
internal data class AuthBindTvApiErrorDetails(
    val params: BindTvApiErrorField = BindTvApiErrorField()
)

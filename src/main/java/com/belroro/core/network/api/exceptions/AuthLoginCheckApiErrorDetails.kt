package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Детали ошибки проверки логина.
 *
 * ## Поля:
 * - [errors] — список сообщений об ошибке.
 *
 * @property errors Сообщения об ошибке, если отсутствуют, то по умолчанию пустой лист.
 */
@Serializable
internal data class AuthLoginCheckApiErrorDetails(
    val errors: List<String> = emptyList()
)

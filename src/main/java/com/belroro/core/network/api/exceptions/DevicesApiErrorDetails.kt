package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Модель ошибок устройств.
 *
 * ## Поля:
 * - [errors] — список ошибок.
 *
 * @property errors Если отсутствует, то по умолчанию список будет пустым.
 */
@Serializable
internal data class DevicesApiErrorDetails(
    val errors: List<String> = emptyList()
)

package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.exceptions.ApiErrorDetail as DefaultApiErrorDetails

/**
 * Ошибка API по умолчанию.
 *
 * ## Общие поля:
 * - [message] — сообщение об ошибке;
 * - [details] — детали ошибки (типа [DefaultApiErrorDetails])
 *
 * @property message Сообщение об ошибке.
 */
@Serializable
class DefaultApiError(
    override val message: String,
    val details: DefaultApiErrorDetails? = null
) : ApiException()

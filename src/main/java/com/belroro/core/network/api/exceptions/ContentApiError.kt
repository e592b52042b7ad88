package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Ошибка Content API.
 *
 * ## Общие поля:
 * - [code] — код ошибки;
 * - [message] — описание ошибки;
 * - [details] — детали ошибки ([ContentApiErrorDetails]).
 *
 * @property code Код ошибки.
 * @property message Сообщение об ошибке.
 * @property details Детали ошибки ([ContentApiErrorDetails]).
 *
 * @see com.belroro.core.network.api.exceptions.ContentApiErrorDetails
 */
@Serializable
internal data class ContentApiError(
    val code: Int = 0,
    override val message: String = "",
    val details: ContentApiErrorDetails = ContentApiErrorDetails()
) : ApiException()

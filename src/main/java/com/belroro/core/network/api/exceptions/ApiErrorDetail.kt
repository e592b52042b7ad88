package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Детальная ошибка API.
 *
 * ## Поля:
 * - [type] — тип ошибки;
 * - [location] — расположение;
 * - [messages] — список сообщений об ошибке;
 * - [context] — контекст;
 * - [input] — входное значение;
 * - [key] — ключ, если ошибка связана с конкретным полем;
 * - [hint] — человекочитаемое сообщение.
 *
 * @property type Тип ошибки.
 * @property location Расположение ошибки.
 * @property messages Список сообщений об ошибке.
 * @property context Дополнительный контекст ошибки.
 * @property input Входное значение.
 * @property key Ключ поля, если ошибка связана с конкретным полем.
 * @property hint Подсказка с описанием ошибки.
 *
 * @see ApiError
 */
@Serializable
internal data class ApiErrorDetail(
    val type: String,
    val location: String,
    val messages: List<String>,
    val context: Map<String, Int?>,
    val input: String,
    val key: String? = null,
    val hint: String,
)

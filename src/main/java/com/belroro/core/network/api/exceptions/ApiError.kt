package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Модель ошибки API.
 *
 * ### Общие поля:
 * - [type] — идентификатор типа ошибки;
 * - [title] — краткое название ошибки;
 * - [details] — список деталей ошибки ([ApiErrorDetail]).
 *
 * @property type Тип ошибки.
 * @property title Краткое описание ошибки.
 * @property details Список деталей ([ApiErrorDetail]).
 *
 * @see com.belroro.core.network.api.exceptions.ApiErrorDetail
 */
@Serializable
internal data class ApiError(
    val type: String,
    val title: String,
    val details: List<ApiErrorDetail>
)

package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Модель ошибки при работе с Bind TV API.
 *
 * ## Поля:
 * - [code] — код ошибки;
 * - [data] — дополнительные данные ошибки ([BindTvErrorData]).
 *
 * @property code Код ошибки.
 * @property data Дополнительные данные ошибки.
 *
 * @see com.belroro.core.network.api.exceptions.BindTvErrorData
 */
@Serializable
internal data class BindTvErrorApi(
    val code: Int,
    val data: BindTvErrorData
)

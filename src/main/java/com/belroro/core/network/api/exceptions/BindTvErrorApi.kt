package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.exceptions.BindTvError

/**
 * Модель ошибки при работе с Bind TV API.
 *
 * ## Поля:
 * - [code] — код ошибки;
 * - [data] — дополнительные данные ошибки ([BindTvError]).
 *
 * @property code Код ошибки.
 * @property data Дополнительные данные ошибки.
 *
 * @see ru.obverix.core.network.api.exceptions.BindTvError
 */
@Serializable
internal data class BindTvErrorApi(
    val code: Int,
    val data: BindTvError
)

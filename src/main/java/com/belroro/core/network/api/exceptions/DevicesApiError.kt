package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Ошибка API устройств.
 *
 * @property message Сообщение об ошибке.
 */
@Serializable
internal data class DevicesApiError(
    override val message: String = "",
    val detail: DevicesApiErrorDetails? = null
) : ApiException()

package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Sealed-иерархия ошибок устройств.
 *
 * ## Возможные типы:
 * - [Unknown]
 * - [Limit]
 * - [Status]
 */
@Serializable
internal sealed class DevicesApiErrorReason {

    /** Неизвестная ошибка. */
    data object Unknown : DevicesApiErrorReason()

    /** Превышен лимит устройств. */
    data class Limit(val message: String) : DevicesApiErrorReason()

    /** Статус устройства. */
    data class Status(val status: String, val message: String) : DevicesApiErrorReason()
}

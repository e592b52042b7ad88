package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Sealed-иерархия причин ошибок Content API.
 *
 * ## Возможные типы:
 * - [Unknown]
 * - [AdContentThrottled]
 * - [InvalidShield]
 */
@Serializable
internal sealed class ContentApiErrorReason {

    /** Неизвестная ошибка. */
    data object Unknown : ContentApiErrorReason()

    /** Показ рекламного контента ограничен. */
    data class AdContentThrottled(val message: String) : ContentApiErrorReason()

    /**
     *  Неверный shield.
     */
    data class InvalidShield(val message: String) : ContentApiErrorReason()
}

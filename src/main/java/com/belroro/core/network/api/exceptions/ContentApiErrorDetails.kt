package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Детали ошибки Content API.
 *
 * ## Поля:
 * - [reason] — причина ошибки ([ContentApiErrorReason]).
 *
 * @property reason Причина ошибки.
 */
@Serializable
internal data class ContentApiErrorDetails(val reason: ContentApiErrorReason = ContentApiErrorReason.Unknown)

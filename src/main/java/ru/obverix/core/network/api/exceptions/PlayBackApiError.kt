/*
 * Throwable playback API error body; the defaults let missing keys decode, and message feeds
 * RuntimeException.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class PlayBackApiError(
    val code: Int = 0,
    override val message: String = "",
    val details: PlayBackApiErrorDetails = PlayBackApiErrorDetails()
): RuntimeException(message)

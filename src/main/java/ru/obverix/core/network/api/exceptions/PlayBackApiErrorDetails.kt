/*
 * Serializable playback error payload; every field has a default, so missing keys decode to
 * Unknown, an empty URL and a zero id.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class PlayBackApiErrorDetails(
    val reason: PlayBackApiErrorReason = PlayBackApiErrorReason.Unknown,
    val billingUrl: String = "",
    val productId: Long = 0L
)

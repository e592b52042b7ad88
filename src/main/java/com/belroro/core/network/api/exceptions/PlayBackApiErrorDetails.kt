/*
 * Wraps the playback failure reason, which falls back to Unknown when absent.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class PlayBackApiErrorDetails(val reason: PlayBackApiErrorReason = PlayBackApiErrorReason.Unknown) {
    companion object
}

/*
 * Playback API error; every field has a default, so missing keys give code 0 and reason Unknown.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class PlayBackApiError(
    val code: Int = 0,
    override val message: String = "",
    val details: PlayBackApiErrorDetails = PlayBackApiErrorDetails()
) : ApiException()

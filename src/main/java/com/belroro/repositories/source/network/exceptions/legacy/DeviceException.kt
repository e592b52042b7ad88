/*
 * An internal RuntimeException carrying a code and a reason string, not tied to ApiException.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import androidx.annotation.Keep

@Keep
internal data class DeviceException(
    val code: Int,
    override val message: String,
    val detail: Details,
) : RuntimeException(message) {

    @Keep
    data class Details(
        val reason: String,
    )

    companion object {
    }
}

/*
 * Pairs an on/off flag with a Payload; DEFAULT is disabled, empty payload.
 */
package com.belroro.entity

import com.belroro.repositories.models.Payload

data class ToggleWithPayload(
    val enabled: Boolean = false,
    val payload: Payload = Payload.EMPTY,
) {
    companion object {
        val DEFAULT = ToggleWithPayload()
    }
}

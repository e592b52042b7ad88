package com.belroro.entity

import com.belroro.repositories.models.Payload

/**
 * Pairs a toggle state with its payload; defaults are off and Payload.EMPTY.
 */
data class ToggleWithPayload(
    val toggleValue: Boolean = false,
    val togglePayload: Payload = Payload.EMPTY,
)

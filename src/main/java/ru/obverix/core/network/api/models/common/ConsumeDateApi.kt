package ru.obverix.core.network.api.models.common

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import valvovia.InstantSerializer

/**
 * InstantSerializer handles consumeDate; an absent field falls back to Instant.b().
 */
@Serializable
internal data class ConsumeDateApi(@Serializable(InstantSerializer::class) val consumeDate: Instant = Instant.b()) {

    companion object {
        private val EMPTY = ConsumeDateApi()
    }
}

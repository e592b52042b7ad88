/*
 * Serializable holder for one consume date as a kotlin.time Instant; the file-level opt-in is
 * needed because that Clock and Instant are marked ExperimentalTime.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.common

import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.Serializable
import valvovia.InstantSerializer

/**
 * InstantSerializer handles consumeDate; an absent field falls back to Clock.System.now().
 */
@Serializable
data class ConsumeDateApi(@Serializable(InstantSerializer::class) val consumeDate: Instant = Clock.System.now()) {

    companion object {
        /**
         * The default runs once, when the companion initializes, so this timestamp is fixed then.
         */
        private val EMPTY = ConsumeDateApi()
    }
}

/*
 * Serializable badge style model with defaults for every field, plus an emptiness check against
 * one shared default instance.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.common

import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class BadgeApi(
    val text: String = "",
    val textColor: String = "#000000",
    val backgroundColor: String = "#000000",
    val backgroundOpacity: Int = 100,
    val borderColor: String = "#000000",
    val borderOpacity: Int = 100,
    val date: Instant = Clock.System.now()
) {
    /**
     * Data-class equality compares every field, date included, so a badge counts as empty only if
     * its date equals the instant EMPTY was built.
     */
    fun isEmpty() = this == EMPTY

    companion object {
        @JvmField
        val EMPTY = BadgeApi()
    }
}

/*
 * Serializable pair of an option name and a numeric value, with a check for the all-default state.
 */
package ru.obverix.core.network.api.models.basket

import kotlinx.serialization.Serializable

@Serializable
data class BasketOptionApi(
    val option: String = "",
    val value: Long = 0L
) {
    companion object {
        private val EMPTY = BasketOptionApi()
    }

    /**
     * Data-class equality compares both fields, so only a pair with both fields at their defaults
     * counts as empty.
     */
    fun isEmpty() = this == EMPTY
}

/*
 * Wraps the basket URL read from JSON key basket, which falls back to its default when absent.
 */
package ru.obverix.core.network.api.models.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketUrlApi(
    @SerialName("basket")
    val url: String = ""
) {
    /**
     * True only when url equals its default value.
     */
    val isEmpty get() = this == EMPTY

    companion object {
        private val EMPTY = BasketUrlApi()
    }
}

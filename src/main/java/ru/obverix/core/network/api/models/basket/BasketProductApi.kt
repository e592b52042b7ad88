/*
 * Models one serializable basket product; absent JSON keys take defaults, and url and options_code
 * map to renamed properties.
 */
package ru.obverix.core.network.api.models.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketProductApi(
    @SerialName("url")
    val tariffUrl: String = "",
    val quantity: Long = 0,
    val paywall: String = "",
    val options: List<BasketOptionApi> = emptyList(),
    @SerialName("options_code")
    val optionsCode: List<String> = emptyList()
) {
    /**
     * Data-class equality makes this true only when all five fields still hold their defaults.
     */
    val isEmpty get() = this == EMPTY

    companion object {
        private val EMPTY = BasketProductApi()
    }
}

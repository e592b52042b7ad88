/*
 * Serializable genre record whose three fields all decode as optional.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class GenreApi(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
) {
    companion object {
        /**
         * Exposes EMPTY to Java as a static field.
         */
        @JvmField
        val EMPTY = GenreApi()
    }
}

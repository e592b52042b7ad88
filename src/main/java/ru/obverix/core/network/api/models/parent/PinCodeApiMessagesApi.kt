/*
 * Serializable model of three strings; each defaults to empty, so keys missing from the JSON still
 * decode.
 */
package ru.obverix.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
data class PinCodeApiMessagesApi(
    val message: String = "",
    val message2: String = "",
    val value: String = "",
) {
    companion object {
        private val EMPTY = PinCodeApiMessagesApi()
    }
}

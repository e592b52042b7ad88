/*
 * Carries a pin code as text, which is empty when the JSON omits it.
 */
package ru.obverix.core.network.api.models.parent

import kotlinx.serialization.Serializable

@Serializable
data class PinCodeApi(
    val code: String = ""
)

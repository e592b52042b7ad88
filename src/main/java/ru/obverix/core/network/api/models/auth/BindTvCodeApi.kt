/*
 * Wraps a single TV code string; without a default, decoding requires the tvCode key.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class BindTvCodeApi(
    val tvCode: String
)

/*
 * Serializable profile summary whose name maps to the JSON key userName; missing keys fall back to
 * empty strings or false.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimpleProfileApi(
    @SerialName("userName")
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false,
)

/*
 * Describes one social sign-in option by id, type, name and optional logo URL.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AvailableSocialTypeApi(
    val id: String,
    val type: String,
    val name: String,
    val logoUrl: String?
)

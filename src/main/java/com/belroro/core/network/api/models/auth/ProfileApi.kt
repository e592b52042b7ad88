/*
 * Profile keyed by a required id. Every other field defaults to null when it is absent from the
 * input.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class ProfileApi(
    val id: Long,
    val email: String? = null,
    val phone: String? = null,

    val username: String? = null,
    val password: String? = null,
    val token: String? = null,
)

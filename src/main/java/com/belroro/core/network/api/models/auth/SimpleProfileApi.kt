/*
 * Minimal profile with nullable id, email and phone, encoded by SimpleProfileApiSerializer.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.SimpleProfileApiSerializer

@Serializable(with = SimpleProfileApiSerializer::class)
data class SimpleProfileApi(
    val id: Long?,
    val email: String?,
    val phone: String?,
)

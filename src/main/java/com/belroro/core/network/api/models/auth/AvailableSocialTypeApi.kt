package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.AvailableSocialTypeSerializers

/**
 * Only logoUrl is optional. id, type and name are always set.
 */
@Serializable(with = AvailableSocialTypeSerializers::class)
data class AvailableSocialTypeApi(
    val id: String,
    val type: String,
    val name: String,
    val logoUrl: String?
)

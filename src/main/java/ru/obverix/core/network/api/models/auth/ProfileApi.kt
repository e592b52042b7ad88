/*
 * Serializable user profile whose JSON keys userId and userName map to the id and name properties,
 * with the id read and written through UuidSerializer.
 */
package ru.obverix.core.network.api.models.auth

import java.util.UUID
import valvovia.UuidSerializer
import valvovia.Uuids
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a key missing from the JSON decodes to that default.
 */
@Serializable
data class ProfileApi(
    @SerialName("userId")
    @Serializable(with = UuidSerializer::class) val id: UUID = Uuids.EMPTY,
    @SerialName("userName")
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false
)

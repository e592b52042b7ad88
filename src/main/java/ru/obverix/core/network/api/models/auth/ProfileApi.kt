package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.UserId

/**
 * Wire keys are userId and userName; missing fields decode as empty defaults.
 */
@Serializable
data class ProfileApi(
    @SerialName("userId")
    val id: UserId = UserId.EMPTY,
    @SerialName("userName")
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false
)

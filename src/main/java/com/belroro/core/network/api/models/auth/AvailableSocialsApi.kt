/*
 * Lists the offered social sign-in options together with an optional code.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AvailableSocialsApi(
    val socials: List<AvailableSocialTypeApi>,
    val code: String?
)

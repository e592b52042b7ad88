/*
 * Optional credential fields for kotlinx serialization, each defaulting to null, so any subset can
 * be set.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class SignInUpApi(
    val email: String? = null,
    val pass: String? = null,
    val phone: String? = null,
    val netToken: String? = null,
    val otp: String? = null,
)

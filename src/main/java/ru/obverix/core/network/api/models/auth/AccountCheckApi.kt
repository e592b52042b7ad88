/*
 * Email and phone for an account check; absent keys decode as empty strings.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AccountCheckApi(
    val email: String = "",
    val phone: String = ""
)

/*
 * Two channel values that kotlinx serialization writes as the lowercase strings "phone" and
 * "email".
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SignInUpTypeApi {
    @SerialName("phone")
    Phone,

    @SerialName("email")
    Email
}

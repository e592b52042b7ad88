package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SignInSocialTypeApi {

    /**
     * Encoded as "ya" on the wire; the constant name is never sent.
     */
    @SerialName("ya")
    Yandex,

    /**
     * Encoded as "google" (the wire names of this enum's generated serializer are "ya" and
     * "google").
     */
    @SerialName("google")
    Google;
}

/*
 * Names the authentication step, serialized as the strings default, signUp and signIn.
 */
package com.belroro.utils.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaAuthStep {

    @SerialName("default")
    Default,

    @SerialName("signUp")
    SignUp,

    @SerialName("signIn")
    SignIn
}

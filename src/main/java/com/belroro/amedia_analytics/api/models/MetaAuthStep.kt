/*
 * Steps of the auth flow, serialized as "index", "login" and "registration".
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaAuthStep {
    @SerialName("index") INDEX,
    @SerialName("login") LOGIN,
    @SerialName("registration") REGISTRATION,
}

/*
 * Sealed family of two analytics hash payloads, each pairing a hash string with the user email.
 * The whole family is encoded and decoded through AnalyticsHashSerializer instead of the
 * plugin-generated polymorphic serializer.
 */
package com.belroro.core.network.api.models.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.AnalyticsHashSerializer

@Serializable(with = AnalyticsHashSerializer::class)
sealed class AnalyticsHashApi {

    /**
     * The name "session_id" labels this subclass and also keys its hash field.
     */
    @SerialName("session_id")
    @Serializable
    internal data class SessionIdHashApi(
        @SerialName("session_id") val userHashApi: String,
        @SerialName("apps_user_email") val userEmail: String
    ) : AnalyticsHashApi()

    @SerialName("user_id")
    @Serializable
    internal data class UserIdHashApi(
        @SerialName("user_id") val userHashApi: String,
        @SerialName("apps_user_email") val userEmail: String
    ) : AnalyticsHashApi()
}

/*
 * Models the JSON body of a support request: client name and email, subject, message and a list of
 * id/value pairs, each property serialized under its SerialName key.
 */
package ru.obverix.core.network.api.models.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only email lacks a default, so it must be given in code and present in decoded JSON; by kotlinx
 * default, properties left at their defaults are omitted when encoding.
 */
@Serializable
data class UsedeskSupportRequestApi(
    @SerialName("api_token") val apiKey: String = "",
    @SerialName("client_name") val name: String = "",
    @SerialName("client_email") val email: String,
    @SerialName("subject") val subject: String = "",
    @SerialName("message") val message: String = "",
    @SerialName("lists") val fields: List<FieldApi> = listOf()
) {
    @Serializable
    data class FieldApi(
        @SerialName("id")
        val id: Long,
        @SerialName("value")
        val value: String
    ) {
        companion object {
            const val ACCOUNT_BILLING_ID: Long = 24548
            const val DEVICE: Long = 24549
            const val IP: Long = 24550
            const val OS_RELEASE: Long = 24551
            const val APP_VERSION: Long = 24552
            const val DEVICE_TYPE: Long = 24554
            const val DEVICE_MODEL: Long = 24555
            const val PHONE_NUMBER: Long = 24556
            const val OS_NAME: Long = 24557
            const val DEVICE_VENDOR: Long = 24558
        }
    }
}

/*
 * Holds the JSON body for a support ticket, with Moshi mapping Kotlin property names to the
 * snake_case keys. The factory takes account, device and user details and wraps each in a Field
 * keyed by a fixed numeric id. It places those fields in the "lists" array and leaves the
 * api_token property at its default.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class UsedeskSupportRequest(
    @Json(name = "api_token") val apiKey: String = "USEDESK_API_TOKEN_PLACEHOLDER",
    @Json(name = "client_name") val name: String = "",
    @Json(name = "client_email") val email: String,
    val subject: String = "",
    val message: String = "",
    @Json(name = "lists") val fields: List<Field> = emptyList()
) {
    /**
     * Pairs a numeric id from the constants below with the string value sent for it.
     */
    data class Field(val id: Long, val value: String) {
        companion object {
            const val ACCOUNT_BILLING_ID = 24548L
            const val APP_VERSION = 24552L
            const val IP = 24550L
            const val DEVICE = 24549L
            const val OS_RELEASE = 24551L
            const val DEVICE_MODEL = 24555L
            const val DEVICE_TYPE = 24554L
            const val DEVICE_VENDOR = 24558L
            const val OS_NAME = 24557L
            const val PHONE_NUMBER = 24556L
        }
    }

    companion object {

        /**
         * Every argument except userName and phoneNumber is copied through unchanged, and
         * userEmail and phoneNumber may be omitted.
         */
        fun create(
            subject: String,
            message: String,
            billingId: String,
            os: String,
            osRelease: String,
            deviceType: String,
            deviceVendor: String,
            deviceModel: String,
            deviceId: String,
            ip: String,
            appVersion: String,
            userName: String,
            userEmail: String = "",
            phoneNumber: String = ""
        ): UsedeskSupportRequest {
            // A name of only spaces, such as three spaces, becomes "", while any other name is
            // kept untrimmed.
            val name = if (userName.isBlank()) {
                ""
            } else {
                userName
            }
            // These nine fields are always sent in this order, even with empty values, and the
            // list is mutable so the phone entry can be appended.
            val fieldList = mutableListOf(
                Field(Field.ACCOUNT_BILLING_ID, billingId),
                Field(Field.OS_NAME, os),
                Field(Field.OS_RELEASE, osRelease),
                Field(Field.DEVICE_TYPE, deviceType),
                Field(Field.DEVICE_VENDOR, deviceVendor),
                Field(Field.DEVICE_MODEL, deviceModel),
                Field(Field.DEVICE, deviceId),
                Field(Field.IP, ip),
                Field(Field.APP_VERSION, appVersion)
            )

            // The phone number is only sent when one was given
            if (phoneNumber.isNotBlank()) {
                // Appended last, so it becomes the tenth field.
                fieldList.add(Field(Field.PHONE_NUMBER, phoneNumber))
            }

            // apiKey is not passed, so its default value is sent.
            return UsedeskSupportRequest(
                name = name,
                email = userEmail,
                subject = subject,
                message = message,
                fields = fieldList
            )
        }

    }

}

/*
 * Builds the Moshi-serialized body of a Zendesk support ticket. create turns account, device and
 * app details into a list of id/value custom fields and sets the user's name and optional email as
 * the requester. It also wraps the message and any upload tokens as the ticket comment.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * The outer wrapper nests the whole ticket under a top-level "request" property, because Moshi
 * uses property names as JSON keys.
 */
data class ZendeskSupportRequest(val request: Requester) {
    data class Requester(
        val requester: Name,
        val subject: String,
        val comment: Body,
        @Json(name = "custom_fields")
        val fields: List<Field>,
    ) {
        /**
         * email is nullable so that create can store null instead of a blank string.
         */
        data class Name(
            val name: String,
            val email: String? = null,
        )

        data class Body(
            val body: String,
            val uploads: List<String> = emptyList(),
        )

        /**
         * Every value is a string, so non-string inputs such as accountId are converted with
         * toString before being paired with an id constant.
         */
        data class Field(val id: Long, val value: String) {
            companion object {
                const val ACCOUNT_ID_ID = 360017199051L
                const val OS_NAME_ID = 360031146292L
                const val OS_RELEASE_ID = 360031226731L
                const val DEVICE_TYPE_ID = 360017180232L
                const val DEVICE_VENDOR_ID = 360017180392L
                const val DEVICE_MODEL_ID = 360017199071L
                const val DEVICE_ID_ID = 360017199091L
                const val IP_ID = 360024307951L
                const val APP_VERSION = 360024307971L
                const val PHONE_NUMBER_ID = 360017180212L
            }
        }
    }

    companion object {
        fun create(
            subject: String,
            message: String,
            accountId: UUID,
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
            phoneNumber: String = "",
            uploadedImageTokens: List<String> = emptyList(),
        ): ZendeskSupportRequest {
            // The list is mutable so the optional phone field can be appended; the nine fixed
            // fields always come first, in this order.
            val fields = mutableListOf(
                Requester.Field(Requester.Field.ACCOUNT_ID_ID, accountId.toString()),
                Requester.Field(Requester.Field.OS_NAME_ID, os),
                Requester.Field(Requester.Field.OS_RELEASE_ID, osRelease),
                Requester.Field(Requester.Field.DEVICE_TYPE_ID, deviceType),
                Requester.Field(Requester.Field.DEVICE_VENDOR_ID, deviceVendor),
                Requester.Field(Requester.Field.DEVICE_MODEL_ID, deviceModel),
                Requester.Field(Requester.Field.DEVICE_ID_ID, deviceId),
                Requester.Field(Requester.Field.IP_ID, ip),
                Requester.Field(Requester.Field.APP_VERSION, appVersion),
            )
            // A blank or defaulted phone number adds no field, so the list stays at nine entries;
            // a non-blank one makes ten.
            if (phoneNumber.isNotBlank()) {
                fields += Requester.Field(Requester.Field.PHONE_NUMBER_ID, phoneNumber)
            }
            val requester = Requester(
                requester = Requester.Name(
                    name = userName,
                    email = userEmail.takeIf { it.isNotBlank() },
                ),
                subject = subject,
                comment = Requester.Body(
                    body = message,
                    uploads = uploadedImageTokens,
                ),
                fields = fields,
            )
            return ZendeskSupportRequest(requester)
        }
    }
}

/*
 * Holds an error code, message and expiration, each nullable, with the two strings under
 * snake_case JSON keys.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedUrlErrorInfo(
    @Json(name = "error_code") var errorCode: String?,
    @Json(name = "error_message") var errorMessage: String?,
    var expiration: Long?,
)

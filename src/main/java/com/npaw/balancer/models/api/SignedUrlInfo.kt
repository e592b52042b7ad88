/*
 * Holds a resource, token, signed URL and expiration, all nullable; signedUrl uses the signed_url
 * key.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedUrlInfo(
    var resource: String?,
    var token: String?,
    @Json(name = "signed_url") var signedUrl: String?,
    var expiration: Long?,
)

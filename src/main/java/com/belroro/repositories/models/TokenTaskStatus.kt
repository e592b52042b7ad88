/*
 * Moshi maps lowercase status strings onto the first three constants; UNKNOWN carries no JSON
 * name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class TokenTaskStatus {
    @Json(name = "processing")
    PROCESSING,

    @Json(name = "complete")
    COMPLETE,

    @Json(name = "error")
    ERROR,

    UNKNOWN
}

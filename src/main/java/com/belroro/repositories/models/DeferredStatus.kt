/*
 * Maps the JSON strings pending and active to enum constants through Moshi; UNKNOWN has no @Json
 * name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class DeferredStatus {
    @Json(name = "pending")
    PENDING,

    @Json(name = "active")
    ACTIVE,

    UNKNOWN,
}

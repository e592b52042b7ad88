/*
 * Access kind read from the JSON strings access and purchase; UNKNOWN has no JSON name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class PurchaseAccessType {
    @Json(name = "access")
    ACCESS,

    @Json(name = "purchase")
    PURCHASE,

    UNKNOWN,
}

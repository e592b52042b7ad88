package com.belroro.repositories.source.network.api

import com.squareup.moshi.Json

/** How a product is licensed (the buy_type on the wire). */
enum class LicenseType {
    @Json(name = "SVOD") SUBSCRIPTION,
    @Json(name = "TVOD") RENT,
    @Json(name = "EST") FOREVER,
    UNKNOWN
}

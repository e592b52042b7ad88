/*
 * Banner kinds, read from JSON by Moshi under lowercase names.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class BannerType {
    @Json(name = "standart")
    STANDART,
    @Json(name = "promo")
    PROMO
}

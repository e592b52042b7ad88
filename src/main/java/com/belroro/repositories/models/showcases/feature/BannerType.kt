/*
 * Banner kinds, which Moshi reads from JSON through the @Json names.
 */
package com.belroro.repositories.models.showcases.feature

import com.squareup.moshi.Json

enum class BannerType {
    @Json(name = "standart")
    STANDART,

    @Json(name = "promo")
    PROMO
}

/*
 * Order states parsed by Moshi: "paid" maps to SUCCESS, "open" to PENDING, and the others by their
 * constant names.
 */
package com.belroro.managers.billing

import com.squareup.moshi.Json

enum class OrderStatus {
    @Json(name = "paid") SUCCESS,
    SUCCESS_FULL_PRICE,
    FAIL,
    @Json(name = "open") PENDING,
    CANCELLED,
    UNKNOWN,
    ;
}

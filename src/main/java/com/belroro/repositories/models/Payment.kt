/*
 * Moshi-mapped record of one payment, with snake_case JSON keys bound through @Json names.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

import java.util.Date

/**
 * The date_created default calls Date() at construction, so each default-built Payment holds its
 * own creation time.
 */
data class Payment(
    val id: Long = 0,
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "tariff_name") val tariffName: String = "",
    val gift: Boolean = false,
    val amount: Double = 0.0,
    val currency: String = "",
    @Json(name = "payment_method") val paymentMethod: String = "",
    @Json(name = "date_created") val date_created: Date = Date(),
)

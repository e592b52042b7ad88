/*
 * Purchase record with snake_case JSON keys: partner_sku maps to productId, purchase_type to a
 * LicenseType, and inner_sku is optional and null by default.
 */
package com.belroro.repositories.models

import com.belroro.repositories.source.network.api.LicenseType
import com.squareup.moshi.Json

data class PurchaseData(
    val token: String,
    @Json(name = "partner_sku")
    val productId: String,
    @Json(name = "purchase_type")
    val type: LicenseType,
    @Json(name = "inner_sku")
    val innerSku: String? = null,
)
